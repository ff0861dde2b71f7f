package ch.nevis.mobile.sdk.api.operation.outofband;

import ch.nevis.mobile.sdk.api.operation.HttpOperation;
import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * A fluent interface defining the configuration for an operation to return a list of pending out of band operations.
 */
public interface PendingOutOfBandOperations extends HttpOperation<PendingOutOfBandOperations> {

	/**
	 * Specifies a callback to handle the result of the operation.
	 * <p>
	 * The result contains the retrieved {@link PendingOutOfBandOperation}s and the
	 * {@link PendingOutOfBandOperationsError}s that occurred.
	 *
	 * @param onResult The callback to execute when a result of the operation is available.
	 * @return a reference to this object for further configuration.
	 */
	PendingOutOfBandOperations onResult(Consumer<PendingOutOfBandOperationsResult> onResult);
}
