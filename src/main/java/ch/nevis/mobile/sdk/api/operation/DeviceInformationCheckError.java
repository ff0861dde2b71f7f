package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.localdata.Server;

/**
 * These errors are delivered inside DeviceInformationCheckResult.errors(), and most subtypes carry
 * the Server involved, so one check can report a separate failure per server. NoDeviceLockError
 * extends DeviceProtectionError, so an instanceof test on DeviceProtectionError also matches it.
 * Test the narrower type first when both need different handling.
 */
public interface DeviceInformationCheckError extends MobileAuthenticationClientError {

    /**
     * Thrown when the server refused the Device Information Check operation.
     */
    interface Forbidden extends DeviceInformationCheckError {

        /**
         * Return the {@link Server} which refused the Device Information Check operation.
         *
         * @return the {@link Server}
         */
        Server server();

    }

    /**
     * Marker interface for device protection errors, such as missing lock screen on the device.
     */
    interface DeviceProtectionError extends DeviceInformationCheckError {

    }

    /**
     * Thrown when there is a clock skew too big between the device and the authentication server.
     */
    interface ClockSkewTooBig extends DeviceInformationCheckError {

        /**
         * Returns the server where clock skew is too big.
         *
         * @return the server
         */
        Server server();

    }

    /**
     * Thrown when the operation is not supported by the backend.
     */
    interface OperationNotSupportedByBackend extends DeviceInformationCheckError {

        /**
         * Returns the server which refused the Device Information Check operation.
         *
         * @return the server
         */
        Server server();

    }

    /**
     * Thrown when the operation failed due to a network error (e.g. timeout, no network connection, etc.).
     */
    interface NetworkError extends DeviceInformationCheckError {

        /**
         * Returns the server which the Device Information Check operation failed to reach.
         *
         * @return the server
         */
        Server server();

    }

    /**
     * Thrown when the current device cannot be used to complete the operation
     * because the device has not been setup with a lock screen or biometrics.
     */
    interface NoDeviceLockError extends DeviceInformationCheckError.DeviceProtectionError {

    }
}
