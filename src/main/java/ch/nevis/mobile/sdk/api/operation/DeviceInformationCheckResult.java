package ch.nevis.mobile.sdk.api.operation;

import java.util.Set;

/**
 * Errors and mismatches are separate sets, so one result can carry both.
 */
public interface DeviceInformationCheckResult {
    /**
     * Returns all the device information errors
     * @return a {@link Set} of device information errors
     */
    Set<DeviceInformationCheckError> errors();

    /**
     * Returns all the device information mismatches
     * @return a {@link Set} of {@link DeviceInformationMismatch}
     */
    Set<DeviceInformationMismatch> mismatches();
}
