package ch.nevis.mobile.sdk.api.operation.password;

import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * This interface defines the {@link PasswordPolicy} validation for the input fields of enrollment and change password operations.
 * The password policy can be retrieved via {@link PasswordPolicyProvider#passwordPolicy()}.
 */
public interface PasswordPolicy {

    /**
     * Validate the password for the enrollment operation.
     * <p>
     * If the password is valid, {@code onValidation} must be called.
     * If the password is invalid, {@code onParameterError} must be called with an error built by a {@link PasswordEnrollmentError.Builder}.
     *
     * @param password       the {@code char[]} which contains the password value
     * @param onValidation   callback to be called if the validation is successfully
     * @param onParameterError callback to be called if a validation error ocurred
     */
    void validatePasswordForEnrollment(char password[], Runnable onValidation, Consumer<PasswordEnrollmentError> onParameterError);

    /**
     * Validate the password for the change password operation.
     * <p>
     * If the password is valid, {@code onValidation} must be called.
     * If the password is invalid, {@code onParameterError} must be called with an error built by a {@link PasswordChangeRecoverableError.CustomValidationError.Builder}.
     *
     * @param password         the {@code char[]} which contains the password value
     * @param onValidation       callback to be called if the validation is successfully
     * @param onParameterError callback to be called if a validation error occurred
     */
    void validatePasswordForPasswordChange(char password[], Runnable onValidation, Consumer<PasswordChangeRecoverableError.CustomValidationError> onParameterError);
}
