package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChangeRecoverableError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class OldPinEqualsNewPinError implements PinChangeRecoverableError.OldPinEqualsNewPin {

    protected OldPinEqualsNewPinError() {
    }

    public static OldPinEqualsNewPinError create() {
        Optional<Exception> cause = Optional.empty();
        return new ClientErrorInfo("", cause);
    }
}
