/*
 * Base type for the SDK's no-device-lock error. create passes a message and an exception through
 * dispatchStatic, which returns an AuthenticationError2 holding the exception in an Optional when
 * the selector matches.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class DeviceLockError implements PendingOutOfBandOperationsError.NoDeviceLockError {
    protected DeviceLockError() {
    }

    // Builds the concrete error only when the runtime selector matches.
    public static Object dispatchStatic(int id, Object... args) {
        if (id % (DispatchSeed.get() ^ 0xed2504f1) != 3) {
            return null;
        }
        String str = (String) args[0];
        Exception exc = (Exception) args[1];
        return new AuthenticationError2(str, Optional.of(exc));
    }

    static DeviceLockError create(String str, Exception exc) {
        // If the selector check fails, dispatchStatic returns null and create returns null too.
        return (DeviceLockError) dispatchStatic(127554, str, exc);
    }
}
