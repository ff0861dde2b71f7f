package ch.nevis.mobile.sdk.api.operation.password;

/**
 * This is the injection callback interface for changing password in case of a change password operation. It provides a way to change password and a
 * {@link PasswordPolicy} for password field validation.
 */
public interface PasswordChanger extends PasswordPolicyProvider {

    /**
     * Provides the changer with a {@link PasswordChangeContext} which stores additional information about the current password change and a
     * {@link PasswordChangeHandler} to provide the passwords.
     * <p>
     * The context provides the last recoverable error, if any, via {@link PasswordChangeContext#lastRecoverableError()}.
     * <p>
     * On finish, the changer can either call {@link PasswordChangeHandler#passwords(char[], char[])} to continue the password change operation, or
     * {@link PasswordChangeHandler#cancel()} to cancel the operation.
     *
     * @param passwordChangeContext the password change context
     * @param passwordChangeHandler the password change handler to either pass the password or cancel the operation
     */
    void changePassword(PasswordChangeContext passwordChangeContext, PasswordChangeHandler passwordChangeHandler);

    /**
     * Redeclared from PasswordPolicyProvider with the same signature, so one method satisfies
     * both. The returned policy checks the new password, and its failures must be built with
     * CustomValidationError.builder().
     */
    @Override
    PasswordPolicy passwordPolicy();
}
