package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

public class UserAbortException extends FidoException {

    public UserAbortException() {
        super(FidoErrorCode.USER_CANCELED);
    }

    public UserAbortException(Throwable cause) {
        super(FidoErrorCode.USER_CANCELED, cause);
    }
}
