package ch.nevis.mobile.sdk.api.operation.password;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

/**
 * This handler is passed as callback to the {@link PasswordChanger} in order to provide the new password in case of a change password operation.
 */
public interface PasswordChangeHandler extends CancelableHandler {

    /**
     * Ends the password change without continuing; the changer calls either this or
     * passwords(char[], char[]) when it finishes.
     */
    @Override
    void cancel();

    /**
     * Provides the password in order to continue with the password change.
     *
     * @param oldPassword the old password.
     * @param newPassword the new password.
     */
    void passwords(char[] oldPassword, char[] newPassword);
}
