package ch.nevis.mobile.sdk.api.operation.outofband;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;

/**
 * Represents an error while obtaining an {@link OutOfBandPayload}.
 */
public interface OutOfBandPayloadError extends MobileAuthenticationClientError {

    /**
     * Indicates that the device protection is missing.
     */
    interface DeviceProtectionError extends OutOfBandPayloadError {
    }

    /**
     * Indicates that the payload is malformed.
     */
    interface MalformedPayload extends OutOfBandPayloadError {
    }

    /**
     * Indicates that the payload cannot be decrypted.
     */
    interface DecryptionError extends OutOfBandPayloadError {
    }

    /**
     * Indicates that the device has no lock enabled, but the device lock is required to protect an authenticator.
     */
    interface NoDeviceLockError extends OutOfBandPayloadError.DeviceProtectionError {
    }
}
