package ch.nevis.mobile.sdk.api.operation.password;

/**
 * Objects implementing this interface can provide a password policy for validation.
 */
public interface PasswordPolicyProvider {
    /**
     * @return a {@link PasswordPolicy} instance containing the password validation logic.
     */
    PasswordPolicy passwordPolicy();
}
