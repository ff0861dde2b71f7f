/*
 * Recoverable errors raised during PIN enrollment: a format error and a caller-defined validation
 * error, the latter built through a builder from ValidationErrorBase.createDefault().
 */
package ch.nevis.mobile.sdk.api.operation.pin;

import ch.nevis.mobile.sdk.api.operation.RecoverableError;

import app.auth.ValidationErrorBase;

public interface PinEnrollmentError extends RecoverableError {

    interface InvalidPinFormat extends PinEnrollmentError {
    }

    interface CustomValidationError extends PinEnrollmentError {

        static Builder builder() {
            return ValidationErrorBase.createDefault();
        }

        interface Builder {
            Builder description(String description);

            Builder cause(Exception cause);

            CustomValidationError build();
        }
    }
}
