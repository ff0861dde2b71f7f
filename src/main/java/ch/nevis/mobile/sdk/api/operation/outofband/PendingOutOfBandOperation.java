package ch.nevis.mobile.sdk.api.operation.outofband;

import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * Representation of a pending out of band operation which is waiting for user action.
 */
public interface PendingOutOfBandOperation {

	/**
	 * @return the channel through which this out of band operation was dispatched.
	 */
	DispatchChannel dispatchChannel();

	/**
	 * @return the detailed payload of this out of band operation.
	 */
	OutOfBandPayload payload();

	/**
	 * @return the time when this out of band operation was created as epoch timestamp in milliseconds.
	 */
	long creationTimeInEpochMillis();

	/**
	 * Returns an additional message to further describe the details of this out of band operation.
	 *
	 * @return the message as {@link Optional} which is empty if no message is available.
	 */
	Optional<String> additionalInformation();
}
