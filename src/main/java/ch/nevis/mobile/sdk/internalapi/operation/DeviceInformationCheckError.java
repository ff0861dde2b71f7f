package ch.nevis.mobile.sdk.internalapi.operation;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.localdata.Server;

/**
 * Errors that can occur when executing a device information check operation.
 */
public interface DeviceInformationCheckError extends MobileAuthenticationClientError {
    /**
     * Indicates that a network-related error occurred while executing the device information check operation.
     */
    interface NetworkError extends DeviceInformationCheckError {

        /**
         * Returns the server specified in the configuration.
         *
         * @return the server
         */
        Server server();
    }

    /**
     * Indicates that the Mobile SDK app's clock time significantly differs from that of the server specified in the configuration.
     */
    interface ClockSkewTooBig extends DeviceInformationCheckError {

        /**
         * Returns the server specified in the configuration.
         *
         * @return the server
         */
        Server server();
    }

    /**
     * Indicates that the device information check operation cannot be executed because of an issue related to the device protection.
     */
    interface DeviceProtectionError extends DeviceInformationCheckError {
    }

    /**
     * Indicates that the device information check operation cannot be executed because of the lack of the device protection.
     */
    interface NoDeviceLockError extends DeviceProtectionError {
    }

    /**
     * Indicates that the operation is not supported by the backend.
     */
    interface OperationNotSupportedByBackend extends DeviceInformationCheckError {

        /**
         * Returns the server specified in the configuration.
         *
         * @return the server
         */
        Server server();
    }
}
