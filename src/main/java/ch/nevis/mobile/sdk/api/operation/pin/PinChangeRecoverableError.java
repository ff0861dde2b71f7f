/*
 * Lists the recoverable errors a PIN change can report. Three are plain markers, and the custom
 * validation error is assembled through a builder supplied by an external base class.
 */
package ch.nevis.mobile.sdk.api.operation.pin;

import ch.nevis.mobile.sdk.api.operation.RecoverableError;

import app.auth.CustomValidationErrorBase;

public interface PinChangeRecoverableError extends RecoverableError {
    interface InvalidPin extends PinChangeRecoverableError {
    }

    interface InvalidPinFormat extends PinChangeRecoverableError {
    }

    interface OldPinEqualsNewPin extends PinChangeRecoverableError {
    }

    interface CustomValidationError extends PinChangeRecoverableError {
        /**
         * Delegates to CustomValidationErrorBase.create(); callers chain description and cause,
         * then call build to get the error.
         */
        static Builder builder() {
            return CustomValidationErrorBase.create();
        }

        interface Builder {
            CustomValidationError build();

            Builder description(String description);

            Builder cause(Exception cause);
        }
    }
}
