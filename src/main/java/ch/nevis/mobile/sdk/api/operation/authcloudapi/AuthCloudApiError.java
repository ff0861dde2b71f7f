package ch.nevis.mobile.sdk.api.operation.authcloudapi;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

/**
 * Represents an error during an {@link AuthCloudApiRegistration}.
 */
public interface AuthCloudApiError extends MobileAuthenticationClientError {

    /**
     * Indicates that the device protection is missing.
     */
    interface DeviceProtectionError extends AuthCloudApiError {
    }

    /**
     * Indicates that a fido error occurred during the operation
     */
    interface OperationError extends AuthCloudApiError {

        /**
         * @return the error code of the occurred fido error
         */
        FidoErrorCode errorCode();

        /**
         * Indicates that the clock skew between the authenticator and the server is too big.
         */
        interface ClockSkewTooBig extends AuthCloudApiError.OperationError {
        }
    }

    /**
     * Indicates that a network error occured during the operation
     */
    interface NetworkError extends AuthCloudApiError {
    }

    /**
     * Indicates that the enroll response is malformed.
     */
    interface MalformedResponse extends AuthCloudApiError {
    }

    /**
     * Indicates that the enroll token has expired.
     */
    interface TokenExpired extends AuthCloudApiError {
    }

    /**
     * Indicates that the enroll token has already been redeemed.
     */
    interface TokenAlreadyRedeemed extends AuthCloudApiError {
    }

    /**
     * Indicates that the respective device key cannot be decrypted.
     */
    interface DecryptionError extends AuthCloudApiError {
    }

    /**
     * Indicates that the device has no lock enabled, but the device lock is required to protect an authenticator.
     */
    interface NoDeviceLockError extends AuthCloudApiError.DeviceProtectionError {
    }
}
