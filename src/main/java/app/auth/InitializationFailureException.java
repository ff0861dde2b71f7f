package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

public class InitializationFailureException extends FidoException {

    public InitializationFailureException(InitializationFailure cause) {
        super(FidoErrorCode.UNKNOWN, cause);
    }
}
