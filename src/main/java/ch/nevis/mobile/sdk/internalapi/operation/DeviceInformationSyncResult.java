package ch.nevis.mobile.sdk.internalapi.operation;

import java.util.Set;

/**
 * The result of a device information sync operation.
 */
public interface DeviceInformationSyncResult {
    /**
     * Returns the errors that occurred during the sync operation.
     *
     * @return the errors
     */
    Set<DeviceInformationSyncError> errors();
}
