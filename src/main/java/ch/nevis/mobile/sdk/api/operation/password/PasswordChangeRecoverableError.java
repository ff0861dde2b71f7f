package ch.nevis.mobile.sdk.api.operation.password;

import ch.nevis.mobile.sdk.api.operation.RecoverableError;

import app.auth.AbstractValidationError;

/**
 * A recoverable error that occurred during a password change.
 */
public interface PasswordChangeRecoverableError extends RecoverableError {

    /**
     * The new password is invalid, it can be corrected.
     */
    interface InvalidPassword extends PasswordChangeRecoverableError {
    }

    /**
     * A custom validation error occurred for the new password.
     * It is reported by {@link PasswordPolicy#validatePasswordForPasswordChange(char[], Runnable, ch.nevis.mobile.sdk.api.util.Consumer)}.
     */
    interface CustomValidationError extends PasswordChangeRecoverableError {

        /**
         * Creates a new builder for creating a {@link CustomValidationError}.
         *
         * @return the new builder
         */
        static Builder builder() {
            // Password policies report a failed change-password check through this builder:
            // validatePasswordForPasswordChange expects onParameterError to receive an error built
            // here. The returned object must implement Builder, so callers chain cause and
            // description, then build(). The result is a PasswordChangeRecoverableError, the type
            // PasswordChangeContext.lastRecoverableError carries.
            return AbstractValidationError.newDefault();
        }

        /**
         * Builder for creating a {@link CustomValidationError}.
         */
        interface Builder {

            /**
             * @param cause the cause of the error
             * @return the builder
             */
            Builder cause(Exception cause);

            /**
             * @param description the description of the error
             * @return the builder
             */
            Builder description(String description);

            /**
             * Builds the {@link CustomValidationError}.
             *
             * @return the built object
             */
            CustomValidationError build();
        }

    }

    /**
     * The new password equals the old password, and new and old password were expected to be different.
     */
    interface OldPasswordEqualsNewPassword extends PasswordChangeRecoverableError {
    }
}
