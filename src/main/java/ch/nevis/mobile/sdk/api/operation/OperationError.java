package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;

/**
 * The error of an operation.
 */
public interface OperationError extends MobileAuthenticationClientError {

    /**
     * Returns the error code of this operation error.
     */
    FidoErrorCode errorCode();

    /**
     * Marker interface for device protection errors, such as missing lock screen on the device.
     */
    interface DeviceProtectionError extends OperationError {

    }

    /**
     * Thrown when a network error occurred.
     */
    interface NetworkError extends OperationError {

    }

    /**
     * Thrown when there is a clock skew too big between the device and the authentication server.
     */
    interface ClockSkewTooBig extends OperationError {

    }

    /**
     * Thrown when the current device cannot be used to complete the operation
     * because the device has not been setup with a lock screen or biometrics.
     */
    interface NoDeviceLockError extends OperationError.DeviceProtectionError {

    }

    /**
     * Thrown when the operation is not supported by the backend.
     */
    interface OperationNotSupportedByBackend extends OperationError {

    }

    /**
     * Thrown when the user is already registered in another server.
     */
    interface UserAlreadyRegisteredInAnotherServer extends OperationError {

    }

    /**
     * Thrown when the user is not registered in the server.
     */
    interface UserNotRegisteredInServer extends OperationError {

    }
}
