package ch.nevis.mobile.sdk.internalapi.operation;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheck;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationSync;
import ch.nevis.mobile.sdk.api.operation.Operations;

/**
 * Operations extended with the device information check and sync operations.
 */
public interface ExtendedOperations extends Operations {
    /**
     * Returns a new check operation, which must be configured and started by the caller.
     */
    DeviceInformationCheck deviceInformationCheck();
    /**
     * Sync operation that pushes local values for given mismatches.
     */
    DeviceInformationSync deviceInformationSync();
}
