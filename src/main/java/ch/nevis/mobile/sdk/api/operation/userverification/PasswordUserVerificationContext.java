/*
 * Context for password verification, exposing the authenticator's protection status and an
 * optional last recoverable error, empty when none is reported.
 */
package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.util.Optional;

public interface PasswordUserVerificationContext extends UserVerificationContext {
    PasswordAuthenticatorProtectionStatus authenticatorProtectionStatus();

    Optional<PasswordUserVerificationError> lastRecoverableError();
}
