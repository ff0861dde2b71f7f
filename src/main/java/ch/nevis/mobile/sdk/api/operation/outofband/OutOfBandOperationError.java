package ch.nevis.mobile.sdk.api.operation.outofband;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;

/**
 * Represents an error during an {@link OutOfBandOperation} operation.
 */
public interface OutOfBandOperationError extends MobileAuthenticationClientError {

    /**
     * Indicates that the device protection is missing.
     */
    interface DeviceProtectionError extends OutOfBandOperationError {
    }

    /**
     * Indicates that a network error occurred during the operation.
     */
    interface NetworkError extends OutOfBandOperationError {
    }

    /**
     * Indicates that the token has already been redeemed.
     */
    interface TokenAlreadyRedeemed extends OutOfBandOperationError {
    }

    /**
     * Indicates that the token has expired.
     */
    interface TokenExpired extends OutOfBandOperationError {
    }

    /**
     * Indicates that the device has no lock enabled, but the device lock is required to protect an authenticator.
     */
    interface NoDeviceLockError extends OutOfBandOperationError.DeviceProtectionError {
    }
}
