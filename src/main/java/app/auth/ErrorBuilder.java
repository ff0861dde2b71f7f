package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChangeRecoverableError;

public abstract class ErrorBuilder implements PinChangeRecoverableError.CustomValidationError.Builder {

    protected ErrorBuilder() {
    }

    abstract ErrorBuilder failWith(Exception cause);

    public abstract CustomValidationErrorBase toResult();

    public abstract ErrorBuilder withMessage(String message);

    @Override
    public PinChangeRecoverableError.CustomValidationError.Builder cause(Exception cause) {
        return failWith(cause);
    }

    public Object dispatch(int code, Object... args) {
        return null;
    }
}
