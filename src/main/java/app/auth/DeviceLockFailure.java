/*
 * Abstract no-device-lock initialization error. Its package factory builds a ClientErrorDetail
 * from a message and an optional cause through an opcode-guarded static dispatcher.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.InitializationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class DeviceLockFailure implements InitializationError.NoDeviceLockError {

    protected DeviceLockFailure() {
    }

    static DeviceLockFailure of(String message, Exception cause) {
        return (DeviceLockFailure) dispatchStatic(72531, message, cause);
    }

    public static Object dispatchStatic(int opCode, Object... args) {
        if (opCode % (SeedGenerator3.getSeed() ^ 0xED2504F1) != 2) {
            return null;
        }
        String message = (String) args[0];
        Exception cause = (Exception) args[1];
        // A null cause becomes an empty Optional. The object built here must be a
        // DeviceLockFailure for the cast in of to succeed, and other codes make of return null.
        return new ClientErrorDetail(message, Optional.ofNullable(cause));
    }
}
