/*
 * An abstract network authentication error. It forwards cause lookups to FailureResult and sends
 * every other tag up through the superclass invoke. Its static create builds a new
 * FidoSessionBuilder on each call and hands it back as an ExceptionMapper4.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.AuthenticationError;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class NetworkAuthError extends FailureResult
        implements OperationError.NetworkError, AuthenticationError {

    /**
     * The cast is checked at run time: if dispatchStatic returns null for an unmatched remainder,
     * create returns null.
     */
    public static ExceptionMapper4 create() {
        return (ExceptionMapper4) dispatchStatic(210087);
    }

    protected NetworkAuthError() {
    }

    public static Object dispatchStatic(int tag, Object... args) {
        switch (tag % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3:
                return newMapper();
            default:
                return null;
        }
    }

    private static Object newMapper() {
        return new FidoSessionBuilder();
    }

    /**
     * Only the cause branch is handled here. Every other remainder goes to FailureResult.invoke as
     * the reduced key, not the original tag.
     */
    private Object route(int tag, Object... args) {
        int key = tag % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (key) {
            case 283:
                return super.cause();
            default:
                return super.invoke(key, args);
        }
    }

    @Override
    public Optional cause() {
        return (Optional) route(100323);
    }

    /**
     * Overriding invoke to go through route means a caller that asks for cause by tag gets
     * super.cause() here too.
     */
    @Override
    public Object invoke(int tag, Object... args) {
        return route(tag, args);
    }
}
