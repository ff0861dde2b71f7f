package ch.nevis.mobile.sdk.internalapi.operation;

import java.util.Set;

/**
 * The result of a device information check operation.
 */
public interface DeviceInformationCheckResult {
    /**
     * Returns the mismatches.
     *
     * @return the mismatches
     */
    Set<DeviceInformationMismatch> mismatches();

    /**
     * Returns the errors that occurred during the check operation.
     *
     * @return the errors
     */
    Set<DeviceInformationCheckError> errors();
}
