/*
 * A FidoException built from the given message with error code FidoErrorCode.UNKNOWN.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

public class UnknownFidoException extends FidoException {
    
    public UnknownFidoException(String message) {
        super(message, FidoErrorCode.UNKNOWN);
    }
}
