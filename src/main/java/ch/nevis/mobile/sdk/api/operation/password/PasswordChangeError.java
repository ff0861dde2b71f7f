package ch.nevis.mobile.sdk.api.operation.password;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;

/**
 * Represents an error during an password change operation.
 */
public interface PasswordChangeError extends MobileAuthenticationClientError {

    /**
     * Indicates that the device protection is missing.
     */
    interface DeviceProtectionError extends PasswordChangeError {
    }

    /**
     * Indicates that the user has canceled the operation.
     */
    interface UserCanceled extends PasswordChangeError {
    }

    /**
     * Indicates that the operation was invoked but the password Authenticator was not enrolled.
     */
    interface PasswordNotEnrolled extends PasswordChangeError {
    }

    /**
     * Indicates that the password Authenticator is locked.
     */
    interface PasswordLocked extends PasswordChangeError {
    }

    /**
     * Indicates that the device has no lock enabled, but the device lock is required to protect an authenticator.
     */
    interface NoDeviceLockError extends PasswordChangeError.DeviceProtectionError {
    }
}
