/*
 * Consumer that hands each accepted OperationError to the out-of-band authentication operation it
 * was built with, by calling notifyError. accept goes through a dispatcher in which only remainder
 * 111 acts; every other remainder does nothing.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ErrorConsumer implements Consumer {
    public final OutOfBandAuthenticationOperation listener;

    public ErrorConsumer(OutOfBandAuthenticationOperation listener) {
        this.listener = listener;
    }

    private Object dispatch(int selector, Object... args) {
        switch(selector % (DispatchSeed.value() ^ 0xed2504f1)) {
            case 111:
                // The accepted object must be an OperationError, or this cast throws
                // ClassCastException.
                OperationError error = (OperationError) args[0];
                listener.notifyError(error);
                return null;
            default:
                return null;
        }
    }

    @Override // ch.nevis.mobile.sdk.api.util.Consumer
    public final void accept(Object error) {
        this.dispatch(65137, error);
    }

    public Object invoke(int selector, Object... args) {
        return this.dispatch(selector, args);
    }
}
