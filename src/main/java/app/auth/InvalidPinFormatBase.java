/*
 * Abstract base for the SDK's InvalidPinFormat error; its factory returns a ClientErrorState built
 * from a decoded message.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class InvalidPinFormatBase implements PinEnrollmentError.InvalidPinFormat {

    protected InvalidPinFormatBase() {
    }
    
    /**
     * Each call creates a new instance, passing an empty Optional as the second argument.
     */
    public static InvalidPinFormatBase invalidFormat() {
        return new ClientErrorState(StringDecoderBeta.decode("",
                (short) (KeySeedGamma.value() ^ 0x492c), (short) (KeySeedGamma.value() ^ 0x1b75)), Optional.empty());
    }
}
