/*
 * Recoverable password verification errors; the only case declared here is an invalid password.
 */
package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.operation.RecoverableError;

public interface PasswordUserVerificationError extends RecoverableError {
    interface InvalidPassword extends PasswordUserVerificationError {
    }
}
