/*
 * Models a PIN authenticator's protection state as marker subtypes; only the failed-attempt case
 * carries a remaining retry count and a cool-down in seconds.
 */
package ch.nevis.mobile.sdk.api.operation.pin;

public interface PinAuthenticatorProtectionStatus {

    interface LockedOut extends PinAuthenticatorProtectionStatus {
    }

    interface Unlocked extends PinAuthenticatorProtectionStatus {
    }

    interface LastAttemptFailed extends PinAuthenticatorProtectionStatus {

        int remainingRetries();

        long coolDownTimeInSeconds();
    }
}
