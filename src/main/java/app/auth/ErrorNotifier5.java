/*
 * Runnable that captures a handler, a selection flow, a callback and an error, so that reporting
 * the failure can be deferred to whatever executes it. run sends a fixed code to dispatchRun. Only
 * a remainder of 1968 passes the four captured fields to
 * AuthOperationHandler.failWithAuthErrorStatic. Any other code does nothing and returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ErrorNotifier5 implements Runnable {

    public final AuthOperationHandler handler;
    public final AuthenticatorSelectionFlow context;
    public final Consumer callback;
    public final OperationError error;

    public ErrorNotifier5(AuthOperationHandler handler,
                          AuthenticatorSelectionFlow context,
                          Consumer callback,
                          OperationError error) {
        this.handler = handler;
        this.context = context;
        this.callback = callback;
        this.error = error;
    }

    private Object dispatchRun(int i, Object... objArr) {
        if (i % (KeyProvider2.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        AuthOperationHandler.failWithAuthErrorStatic(this.handler, this.context, this.callback, this.error);
        return null;
    }

    @Override
    public final void run() {
        dispatchRun(104509, new Object[0]);
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatchRun(i, objArr);
    }
}
