package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * There is no onSuccess or onError pair here: a single onResult callback receives both errors and
 * mismatches, so it must handle either.
 */
public interface DeviceInformationCheck extends HttpOperation<DeviceInformationCheck> {

    /**
     * Sets a {@link Consumer} which will be called when the Device Information Check
     * operation was done.
     * <p>
     * The {@link Consumer} receives as argument the {@link DeviceInformationCheckResult} which contains
     * the errors and mismatches that were found during the execution of the Device Information Check operation.
     *
     * @param onResult a {@link Consumer} which will be called when the Device Information Check
     *            operation was done
     * @return the {@link DeviceInformationCheck}
     */
    DeviceInformationCheck onResult(Consumer<DeviceInformationCheckResult> onResult);
}
