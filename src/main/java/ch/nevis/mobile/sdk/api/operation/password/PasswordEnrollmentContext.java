package ch.nevis.mobile.sdk.api.operation.password;

import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * Context for enrolling a password. Contains a possible recoverable error.
 */
public interface PasswordEnrollmentContext {

    /**
     * @return the recoverable error from the previous attempt, if any.
     */
    Optional<PasswordEnrollmentError> lastRecoverableError();

    /**
     * @return the username for which the password will be enrolled.
     */
    String username();
}
