/*
 * Runnable that passes its stored owner and OperationError to CallbackData.errorHandler, so the
 * error is reported on whatever thread runs it.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;

public final class ErrorNotifier2 implements Runnable {
    public final CallbackData owner;
    public final OperationError error;

    public ErrorNotifier2(CallbackData owner, OperationError error) {
        super();
        this.owner = owner;
        this.error = error;
    }

    private Object dispatchPrivate(int i, Object... args) {
        // Only remainder 1968 reaches the handler. Any other selector does nothing and returns
        // null.
        if (i % (KeyProvider2.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        CallbackData.errorHandler(this.owner, this.error);
        return null;
    }

    @Override
    public final void run() {
        dispatchPrivate(49487);
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatchPrivate(i, objArr);
    }
}
