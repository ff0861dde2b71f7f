package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.localdata.Server;

/**
 * Delivered through DeviceInformationSyncResult.errors(). Unlike the check errors, this set has no
 * Forbidden subtype. NoDeviceLockError is a DeviceProtectionError, so both instanceof tests match
 * it. These types are distinct from the same-named nested types in OperationError and
 * DeviceInformationCheckError.
 */
public interface DeviceInformationSyncError extends MobileAuthenticationClientError {

    /**
     * Marker interface for device protection errors, such as missing lock screen on the device.
     */
    interface DeviceProtectionError extends DeviceInformationSyncError {

    }

    /**
     * Thrown when the operation is not supported by the backend.
     */
    interface OperationNotSupportedByBackend extends DeviceInformationSyncError {

        /**
         * Returns the server which refused the Device Information Sync operation.
         *
         * @return the server
         */
        Server server();

    }

    /**
     * Thrown when the operation failed due to a network error (e.g. timeout, no network connection, etc.).
     */
    interface NetworkError extends DeviceInformationSyncError {

        /**
         * Returns the server which the Device Information Sync operation failed to reach.
         *
         * @return the server
         */
        Server server();

    }

    /**
     * Thrown when there is a clock skew too big between the device and the authentication server.
     */
    interface ClockSkewTooBig extends DeviceInformationSyncError {

        /**
         * Returns the server where clock skew is too big.
         *
         * @return the server
         */
        Server server();
    }

    /**
     * Thrown when the current device cannot be used to complete the operation
     * because the device has not been setup with a lock screen or biometrics.
     */
    interface NoDeviceLockError extends DeviceInformationSyncError.DeviceProtectionError {

    }
}
