/*
 * A Runnable that carries a CallbackDispatcher and an AuthCloudApiError, so the error can be
 * delivered later on whichever thread runs it. run calls CallbackDispatcher.handleError only when
 * its selector reduces to 1968, and otherwise does nothing.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiError;

public final class ErrorNotificationTask implements Runnable {
    public final CallbackDispatcher handler;
    public final AuthCloudApiError error;

    public ErrorNotificationTask(CallbackDispatcher handler, AuthCloudApiError error) {
        this.handler = handler;
        this.error = error;
    }

    private Object dispatch(int selector, Object... args) {
        if (selector % (KeyProvider2.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        CallbackDispatcher.handleError(handler, this.error);
        return null;
    }

    @Override
    public final void run() {
        dispatch(44485);
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }
}
