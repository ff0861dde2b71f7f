package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

/** An error that is triggered when no device lock is set on device. */
public abstract class NoDeviceLockFailure3 implements
        PinChangeError.NoDeviceLockError {

    /** @see ClientErrorDetail2 */
    protected NoDeviceLockFailure3() {
    }

    /**
     * @param message       Some additional text to describe the error.
     * @param fidoException Nested FIDO exception.
     * @return Error.
     */
    static NoDeviceLockFailure3 fromError(String message, FidoException fidoException) {
        return new ClientErrorDetail2(message, Optional.of(fidoException));
    }

}
