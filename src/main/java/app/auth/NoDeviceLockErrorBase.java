/*
 * Base type for the no-device-lock error. Its factory builds the concrete ClientErrorValue5 from a
 * message and an optional cause.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class NoDeviceLockErrorBase implements AuthCloudApiError.NoDeviceLockError {
    protected NoDeviceLockErrorBase() {
    }

    /**
     * Builds an error only for remainder 2. A null cause becomes an empty Optional through
     * ofNullable rather than failing.
     */
    public static Object create(int selector, Object... args) {
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2) {
            return null;
        }
        String message = (String) args[0];
        Exception cause = (Exception) args[1];
        return new ClientErrorValue5(message, Optional.ofNullable(cause));
    }

    static NoDeviceLockErrorBase newError(String message, Exception cause) {
        return (NoDeviceLockErrorBase) create(55024, message, cause);
    }
}
