/*
 * Abstract result of a device information check, with copy-style methods that take error and
 * mismatch sets, a base accessor, and an ordinal dispatch left to subclasses.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckError;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;

import java.util.Set;

/** Collects the errors and mismatches of a device information check. */
public abstract class DeviceInfoCheckResult {

    public abstract DeviceCheckResultBase getBase();

    /**
     * Returns the result type, so withErrors and withMismatches can be chained.
     */
    public abstract DeviceInfoCheckResult withErrors(Set<DeviceInformationCheckError> errors);

    public abstract DeviceInfoCheckResult withMismatches(Set<DeviceInformationMismatch> mismatches);

    public abstract Object dispatch(int callOrdinal, Object... args);
}
