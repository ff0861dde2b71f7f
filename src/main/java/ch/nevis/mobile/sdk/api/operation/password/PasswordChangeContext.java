package ch.nevis.mobile.sdk.api.operation.password;

import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * Context for password change, can be used to report errors back.
 */
public interface PasswordChangeContext {

    /**
     * @return a possible recoverable error that occurred during password change.
     */
    Optional<PasswordChangeRecoverableError> lastRecoverableError();

    /**
     * @return lockout status of the authenticator.
     */
    PasswordAuthenticatorProtectionStatus authenticatorProtectionStatus();

    /**
     * @return the username for which the password will be changed.
     */
    String username();
}
