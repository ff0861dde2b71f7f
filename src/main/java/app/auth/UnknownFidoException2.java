package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

public class UnknownFidoException2 extends FidoException {
    public UnknownFidoException2(final String message) {
        super(message, FidoErrorCode.UNKNOWN);
    }
}
