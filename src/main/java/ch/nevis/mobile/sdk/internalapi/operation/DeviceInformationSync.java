package ch.nevis.mobile.sdk.internalapi.operation;

import ch.nevis.mobile.sdk.api.operation.HttpOperation;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Collection;

/**
 * Forces the update of the server with device information from the Mobile SDK app - for example device names or Firebase Cloud Messaging Registration tokens - and returns the errors.
 */
public interface DeviceInformationSync extends HttpOperation<DeviceInformationSync> {

    /**
     * Specifies the mismatches as fix candidates.
     *
     * @param mismatches of the candidates
     * @return the operation
     */
    DeviceInformationSync mismatches(Collection<DeviceInformationMismatch> mismatches);

    /**
     * Callback invoked upon completion of the operation.
     *
     * @param listener to be called upon completion
     * @return the operation
     */
    DeviceInformationSync onResult(Consumer<DeviceInformationSyncResult> listener);
}
