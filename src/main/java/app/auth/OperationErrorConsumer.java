/*
 * Consumer that passes each OperationError it receives, together with the stored handler, to
 * CallbackDispatcher.onError, routed through a seed-selected dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class OperationErrorConsumer implements Consumer {
    public final CallbackDispatcher handler;

    public OperationErrorConsumer(CallbackDispatcher handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(Object error) {
        dispatch(50131, error);
    }

    private Object dispatch(int selector, Object... args) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 111: {
                // The argument is cast here, so a value that is not an OperationError throws
                // ClassCastException.
                OperationError error = (OperationError) args[0];
                CallbackDispatcher.onError(handler, error);
                return null;
            }
        }
        return null;
    }

    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }
}
