package ch.nevis.mobile.sdk.internalapi.operation;

import ch.nevis.mobile.sdk.api.operation.HttpOperation;
import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * Compares device information - for example device names or Firebase Cloud Messaging Registration tokens - in the server with those of the local Mobile SDK app, and returns the mismatches.
 */
public interface DeviceInformationCheck extends HttpOperation<DeviceInformationCheck> {

    /**
     * Callback invoked upon completion of the operation.
     *
     * @param listener to be called upon completion
     * @return the operation
     */
    DeviceInformationCheck onResult(Consumer<DeviceInformationCheckResult> listener);
}
