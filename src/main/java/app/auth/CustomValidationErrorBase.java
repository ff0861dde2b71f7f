/*
 * Base for custom validation errors in a PIN change. Subclasses supply an optional cause through
 * findCause, cause() wraps it in an Optional, and create() hands out a builder for concrete
 * instances.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChangeRecoverableError;
import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * Base class for custom validation errors reported during a PIN change.
 */
public abstract class CustomValidationErrorBase implements PinChangeRecoverableError.CustomValidationError {
    protected CustomValidationErrorBase() {
    }

    abstract Exception findCause();

    @Override
    public Optional<Exception> cause() {
        // A null from findCause gives an empty Optional rather than failing.
        return Optional.ofNullable(this.findCause());
    }

    public static ErrorBuilder create() {
        // Returns a new CustomValidationErrorBuilder3 on each call, typed as ErrorBuilder.
        return new CustomValidationErrorBuilder3();
    }
}
