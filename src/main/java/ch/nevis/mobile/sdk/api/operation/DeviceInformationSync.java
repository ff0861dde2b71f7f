package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

/**
 * Takes the mismatches from an earlier check and reports through one onResult callback. No
 * separate success callback exists, so the outcome has to be read from the errors() of the result.
 */
public interface DeviceInformationSync extends HttpOperation<DeviceInformationSync> {

    /**
     * Sets unresolved mismatches
     *
     * @param mismatches all the unresolved mismatches
     * @return the {@link DeviceInformationSync}
     */
    DeviceInformationSync mismatches(Set<DeviceInformationMismatch> mismatches);

    /**
     * Sets a {@link Consumer} which will be called when the Device Information Sync
     * operation was done.
     * <p>
     * The {@link Consumer} receives as argument the {@link DeviceInformationSyncResult} which contains
     * the errors that were found during the execution of the Device Information Sync operation.
     *
     * @param onResult a {@link Consumer} which will be called when the Device Information Sync
     *            operation was done
     * @return the {@link DeviceInformationSync}
     */
    DeviceInformationSync onResult(Consumer<DeviceInformationSyncResult> onResult);
}
