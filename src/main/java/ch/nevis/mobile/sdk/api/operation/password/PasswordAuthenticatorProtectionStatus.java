package ch.nevis.mobile.sdk.api.operation.password;

/**
 * This is used to represent the protection status of an authenticator.
 */
public interface PasswordAuthenticatorProtectionStatus {

    /**
     * The authenticator is unlocked
     */
    interface Unlocked extends PasswordAuthenticatorProtectionStatus {
    }

    /**
     * The last password attempt has failed.
     */
    interface LastAttemptFailed extends PasswordAuthenticatorProtectionStatus {
        /**
         * @return the cool down time in seconds.
         */
        long coolDownTimeInSeconds();

        /**
         * @return the number of remaining retries
         */
        int remainingRetries();
    }

    /**
     * The authenticator is locked out.
     */
    interface LockedOut extends PasswordAuthenticatorProtectionStatus {
    }
}
