package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

public class UriMismatchException extends FidoException {

    public UriMismatchException(String message) {
        super(message, FidoErrorCode.PROTOCOL_ERROR);
    }
}
