/*
 * Abstract error type that reports a user not registered on the server, built on FailureResult.
 * cause() and dispatch both go through dispatchCause2. That method reduces the selector, handles
 * one case through the superclass cause, and forwards every other remainder to
 * FailureResult.dispatch. Static create returns a new FidoErrorState for one remainder and null
 * otherwise; defaultInstance casts that result.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class UserNotRegisteredError extends FailureResult implements OperationError.UserNotRegisteredInServer {
    public static Object create(int i, Object... objArr) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3:
                return new FidoErrorState();
            default:
                return null;
        }
    }

    protected UserNotRegisteredError() {
    }

    private Object dispatchCause2(int i, Object... objArr) {
        int i1 = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (i1) {
            case 283:
                return super.cause();
            default:
                // Forwards the already reduced i1, not the original i, so the superclass reduces
                // it a second time.
                return super.dispatch(i1, objArr);
        }
    }

    @Override
    public Optional cause() {
        return (Optional) dispatchCause2(167850, new Object[0]);
    }

    @Override
    public Object dispatch(int i, Object... objArr) {
        return dispatchCause2(i, objArr);
    }

    public static ResponseListBase defaultInstance() {
        // A null result passes the cast, so callers can receive null.
        return (ResponseListBase) create(55025, new Object[0]);
    }
}
