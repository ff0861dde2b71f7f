package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;

/**
 * Forwards an operation error to {@link CallbackData}.
 */
public final class ErrorNotifier3 implements Runnable {

    public final CallbackData owner;
    public final OperationError error;

    public ErrorNotifier3(final CallbackData target, final OperationError fault) {
        this.owner = target;
        this.error = fault;
    }


    @Override
    public final void run() {
        CallbackData.enrollerErrorHandler(owner, error);
    }
}
