package app.auth;

import ch.nevis.mobile.sdk.api.operation.AuthenticationError;

public abstract class AuthOperationError extends FailureResult implements AuthenticationError {

    protected AuthOperationError() {
    }

    public static FidoErrorResultBuilder create() {
        return new FidoErrorBuilder();
    }

    public Object invoke(int code, Object... args) {
        return null;
    }
}
