/*
 * Mapper bound to one map entry that, when applied to a String, turns that entry and string into a
 * deletion payload through HttpClient. Unmatched dispatch remainders give null.
 */
package app.auth;

import java.util.Map;

public final class MapEntryLookup implements Mapper {

    /**
     * Fixed at construction and shared by every apply call.
     */
    public final Map.Entry entry;

    public MapEntryLookup(final Map.Entry entry) {
        this.entry = entry;
    }

    private Object dispatchLookup(int token, Object... args) {
        switch (token % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 2489:
                // The argument is cast to String, so apply expects a String.
                return HttpClient.toDeletionPayload(entry, (String) args[0]);
            default:
                return null;
        }
    }

    public Object dispatch(int token, Object... args) {
        return dispatchLookup(token, args);
    }

    @Override
    public final Object apply(Object dispatchTargetId) {
        return dispatchLookup(235082, new Object[] { dispatchTargetId });
    }
}
