package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinEnrollmentError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class ValidationErrorBase implements PinEnrollmentError.CustomValidationError {

    protected ValidationErrorBase() {
    }

    abstract Exception getCause();

    @Override
    public Optional<Exception> cause() {
        return Optional.ofNullable(getCause());
    }

    public static PinEnrollmentError.CustomValidationError.Builder createDefault() {
        return new CustomValidationErrorBuilder();
    }

    public Object invoke(int code, Object... args) {
        return null;
    }
}
