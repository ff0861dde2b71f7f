/*
 * Collects device-information sync errors into a Set supplied by the caller, by acting as the
 * SDK's Consumer callback. accept routes through an opcode dispatcher whose matching branch adds
 * the item to that Set.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncError;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

public final class ErrorCollector2 implements Consumer {

    public final Set errors;

    public ErrorCollector2(Set errors) {
        this.errors = errors;
    }

    private Object dispatchAccept(int opcode, Object... args) {
        int variant = opcode % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (variant) {

        case 111:
            Object error = args[0];
            // The cast throws ClassCastException for anything other than a
            // DeviceInformationSyncError, and the Set's own rules decide what happens to
            // duplicates.
            errors.add((DeviceInformationSyncError) error);
            return null;

        default:
            return null;
        }
    }

    @Override
    public final void accept(Object error) {
        dispatchAccept(70139, error);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchAccept(opcode, args);
    }

}
