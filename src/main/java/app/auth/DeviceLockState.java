/*
 * Base for the SDK's no-device-lock error. create forwards the message and descriptor to
 * dispatchStatic, which for remainder 3 wraps the descriptor with Optional.of and builds a
 * ClientErrorImpl5. Any other remainder gives null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class DeviceLockState implements DeviceInformationChangeError.NoDeviceLockError {
    protected DeviceLockState() {
    }

    public static Object dispatchStatic(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                String message = (String) args[0];
                WrappedException3 descriptor = (WrappedException3) args[1];
                return new ClientErrorImpl5(message, Optional.of(descriptor));
            default:
                return null;
        }
    }

    static DeviceLockState create(String message, WrappedException3 descriptor) {
        return (DeviceLockState) dispatchStatic(137558, message, descriptor);
    }
}
