/*
 * Abstract builder for client error results of type T: subclasses set the cause, description and
 * FIDO error code, then build the error.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

public abstract class ErrorResultBuilder<T extends MobileAuthenticationClientError> {

    protected abstract ErrorResultBuilder<T> withCause(Exception cause);

    public abstract ErrorResultBuilder<T> withDescription(String description);

    public abstract  ErrorResultBuilder<T> withErrorCode(FidoErrorCode errorCode);

    public abstract T build();

    /**
     * Public route to the protected withCause step; the builder returned is whatever withCause
     * returns.
     */
    public ErrorResultBuilder<T> fromException(Exception e) {
        return withCause(e);
    }

    /**
     * Both dispatch and invoke ignore their arguments and always return null in this class.
     */
    public Object dispatch(int code, Object... args) {
        return null;
    }

    public Object invoke(int code, Object... args) {
        return null;
    }
}
