package ch.nevis.mobile.sdk.api.operation.outofband;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.localdata.Server;

/**
 * Represents an error during an {@link PendingOutOfBandOperations} operation.
 */
public interface PendingOutOfBandOperationsError extends MobileAuthenticationClientError {

	/**
	 * Indicates that the device protection is missing.
	 */
	interface DeviceProtectionError extends PendingOutOfBandOperationsError {
	}

	/**
	 * Indicates that the backend does not support the operation.
	 */
	interface OperationNotSupportedByBackend extends PendingOutOfBandOperationsError {
		/**
		 * @return server for which the error occurred.
		 */
		Server server();
	}

	/**
	 * Indicates that a network error occurred during the operation.
	 */
	interface NetworkError extends PendingOutOfBandOperationsError {
		/**
		 * @return server for which the error occurred.
		 */
		Server server();
	}

	/**
	 * Indicates that the clock skew between the authenticator and the server is too big.
	 */
	interface ClockSkewTooBig extends PendingOutOfBandOperationsError {
		/**
		 * @return server for which the error occurred.
		 */
		Server server();
	}

	/**
	 * Indicates that the device has no lock enabled, but the device lock is required to protect an authenticator.
	 */
	interface NoDeviceLockError extends PendingOutOfBandOperationsError.DeviceProtectionError {
	}
}
