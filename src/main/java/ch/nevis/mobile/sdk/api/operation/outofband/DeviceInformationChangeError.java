package ch.nevis.mobile.sdk.api.operation.outofband;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;

/**
 * Represents an error during a device information change operation.
 */
public interface DeviceInformationChangeError extends MobileAuthenticationClientError {

    /**
     * Indicates that the device protection is missing.
     */
    interface DeviceProtectionError extends DeviceInformationChangeError {
    }

    /**
     * Indicates that a network error occurred during the operation.
     */
    interface NetworkError extends DeviceInformationChangeError {
    }

    /**
     * Indicates that the device name already exists in the backend.
     */
    interface NameAlreadyExists extends DeviceInformationChangeError {
    }

    /**
     * Indicates that the device was not found in the backend.
     */
    interface NotFound extends DeviceInformationChangeError {
    }

    /**
     * Indicates that the device has no lock enabled, but the device lock is required to protect an authenticator.
     */
    interface NoDeviceLockError extends DeviceInformationChangeError.DeviceProtectionError {
    }

    /**
     * Indicates that the clock skew between the authenticator and the server is too big.
     */
    interface ClockSkewTooBig extends DeviceInformationChangeError {
    }
}
