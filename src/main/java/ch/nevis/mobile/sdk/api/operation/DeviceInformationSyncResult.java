package ch.nevis.mobile.sdk.api.operation;

import java.util.Set;

/**
 * Holds only errors; mismatches are not reported back here.
 */
public interface DeviceInformationSyncResult {
    /**
     * Returns all the device sync errors
     * @return a {@link Set} of synchronization errors
     */
    Set<DeviceInformationSyncError> errors();
}
