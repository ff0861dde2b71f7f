package ch.nevis.mobile.sdk.api.operation.outofband;

import java.util.Set;

/**
 * Represents the result of {@link PendingOutOfBandOperations}.
 */
public interface PendingOutOfBandOperationsResult {

	/**
	 * @return set of successfully retrieved {@link PendingOutOfBandOperation}'s.
	 */
	Set<PendingOutOfBandOperation> operations();

	/**
	 * @return set of errors that occurred while retrieving the pending operations.
	 */
	Set<PendingOutOfBandOperationsError> errors();
}
