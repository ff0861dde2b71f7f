/*
 * Abstract base for device-information mismatch handlers; its static factory returns a new
 * ServerOperationFactory when the reduced id hits its one case, and null otherwise.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;

public abstract class MobileComponentBase implements DeviceInformationMismatch.MissingDeviceInformationInMobileDevice {
    static AuthorizationBuilder2 sharedInstance() {
        return (AuthorizationBuilder2) MobileComponentBase.dispatchStatic(22513, new Object[0]);
    }

    public static Object dispatchStatic(int id, Object... args) {
        switch (id % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 4:
                // A new instance on each such call; nothing is cached.
                return new ServerOperationFactory();
        }
        return null;
    }

    protected MobileComponentBase() {
    }
}
