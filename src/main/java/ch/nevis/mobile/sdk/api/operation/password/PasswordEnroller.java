package ch.nevis.mobile.sdk.api.operation.password;

/**
 * This is the injection callback interface for enrolling a password. It provides a way to enroll the password and a {@link PasswordPolicy} for
 * password field validation.
 */
public interface PasswordEnroller extends PasswordPolicyProvider {

    /**
     * Provides the enroller with a {@link PasswordEnrollmentContext} which stores additional information about the current password enrollment and a
     * {@link PasswordEnrollmentHandler} to provide the new password.<br>
     * The context provides the last recoverable error, if any, via {@link PasswordEnrollmentContext#lastRecoverableError()}.<br>
     * On finish, the enroller can either call {@link PasswordEnrollmentHandler#password(char[])} to continue the enrollment, or
     * {@link PasswordEnrollmentHandler#cancel()} to cancel the operation.
     *
     * @param passwordEnrollmentContext the enrolment context
     * @param passwordEnrollmentHandler the password enrolment handler
     */
    void enrollPassword(PasswordEnrollmentContext passwordEnrollmentContext, PasswordEnrollmentHandler passwordEnrollmentHandler);

    /**
     * Redeclared from PasswordPolicyProvider with the same signature. Its
     * validatePasswordForEnrollment must call onValidation for a valid password, or
     * onParameterError with an error from PasswordEnrollmentError.builder(). The enrollment
     * context reports that error from the previous attempt.
     */
    @Override
    PasswordPolicy passwordPolicy();

    /**
     * Notifies the {@link PasswordEnroller} that the credentials provided by the user were valid.
     */
    void onValidCredentialsProvided();
}
