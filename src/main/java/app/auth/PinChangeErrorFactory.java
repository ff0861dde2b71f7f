/*
 * Creates PinChangeError values. create packs a message and a FidoException and passes them to
 * createInternal. When the seed-reduced selector leaves remainder 3, createInternal returns a
 * ClientErrorValue2 carrying the message and the exception as its cause; other selectors yield
 * null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class PinChangeErrorFactory implements PinChangeError {

    protected PinChangeErrorFactory() {}

    static PinChangeErrorFactory create(String error, FidoException fidoException) {
        return (PinChangeErrorFactory) createInternal(130055, new Object[]{error, fidoException});
    }

    public static Object createInternal(int r1, Object... r2) {
        if (r1 % (KeyProvider2.getSeed() ^ 0xed2504f1) != 3) {
            return null;
        }
        
        final String message = ((String) r2[0]);
        final FidoException cause = ((FidoException) r2[1]);
        return new ClientErrorValue2(message, Optional.of(cause));
    }
}
