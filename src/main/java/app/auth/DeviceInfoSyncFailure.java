/*
 * Abstract no-device-lock sync error. Its create method wraps a message and the causing exception
 * in an AuthenticationFailure3.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class DeviceInfoSyncFailure implements DeviceInformationSyncError.NoDeviceLockError {

    protected DeviceInfoSyncFailure() {
    }

    static DeviceInfoSyncFailure create(String message, Exception exception) {
        return new AuthenticationFailure3(message, Optional.of(exception));
    }
}
