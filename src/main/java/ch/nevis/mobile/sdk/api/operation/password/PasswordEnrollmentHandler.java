package ch.nevis.mobile.sdk.api.operation.password;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

/**
 * This handler is passed as callback to the {@link PasswordEnroller} to provide the password or to cancel the password enrollment.
 */
public interface PasswordEnrollmentHandler extends CancelableHandler {

    /**
     * Provides the password in order to continue with the password enrollment.
     *
     * @param password the provided password
     */
    void password(char[] password);

    /**
     * Notifies the enrollment handler that the user cancelled the password enrollment.
     */
    @Override
    void cancel();
}
