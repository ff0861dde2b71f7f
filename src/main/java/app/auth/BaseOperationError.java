/*
 * Base class for operation errors that routes `cause()` and `dispatch` through one selector
 * router, which either returns the inherited cause or passes the call on to the parent's
 * dispatcher.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class BaseOperationError extends FailureResult implements OperationError {
    protected BaseOperationError() {}

    /**
     * The selector is reduced modulo a divisor taken from `KeyProviderC`. A remainder of 283
     * returns `super.cause()`, and any other remainder goes to `super.dispatch` with the same
     * arguments.
     */
    private Object invokeInternal(int n, Object... objects) {
        int n0 = n % (KeyProviderC.value() ^ 0xed2504f1);
        if (n0 != 283) {
            return super.dispatch(n0, objects);
        }

        return super.cause();
    }

    /**
     * Remainder 3 creates a new `FidoErrorBuilder3`, and every other remainder returns null.
     */
    public static Object invokeStatic(int n, Object... objects) {
        if (n % (KeyProviderC.value() ^ 0xed2504f1) != 3) {
            return null;
        }

        return new FidoErrorBuilder3();
    }

    public static AbstractSyncOperation getErrorDetails() {
        return (AbstractSyncOperation) invokeStatic(195081);
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>) invokeInternal(207866);
    }

    @Override
    public Object dispatch(int n, Object ... args) {
        return invokeInternal(n, args);
    }
}
