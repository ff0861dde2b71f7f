/*
 * SDK Consumer that forwards each accepted value, through dispatch, to ConfigState.notifyWidth for
 * the owning state.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ProgressConsumer implements Consumer {
    public final ConfigState owner;

    public ProgressConsumer(final ConfigState state) {
        this.owner = state;
    }

    @Override
    public final void accept(final Object value) {
        dispatch(227702, value);
    }
        
    public Object dispatch(int methodId, Object... args) {
        switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 111:
                // A non-Integer value throws ClassCastException. A null passes the cast and
                // reaches notifyWidth as null.
                ConfigState.notifyWidth(this.owner, (Integer) args[0]);

                break;
        }
        
        return null;
    }
}
