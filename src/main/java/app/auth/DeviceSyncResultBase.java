/*
 * Base for device-information sync results. Its static factory wraps a set of sync errors in
 * DeviceInformationSyncResultImpl through the opcode dispatcher, which returns null when the
 * reduced opcode matches no case.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncError;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncResult;

import java.util.Set;

public abstract class DeviceSyncResultBase implements DeviceInformationSyncResult {

    protected DeviceSyncResultBase() {
        // Do nothing here
    }

    public static DeviceSyncResultBase of(Set<DeviceInformationSyncError> errors) {
        return (DeviceSyncResultBase) dispatch(97542, errors);
    }

    public static Object dispatch(int opcode, Object... params) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return new DeviceInformationSyncResultImpl((Set<DeviceInformationSyncError>) params[0]);
        }
        return null;
    }
}
