/*
 * Abstract device-information-change error whose create factory forwards the reason and wrapped
 * exception to dispatch. When the seed-reduced code is 3, dispatch builds a ClientErrorData
 * holding the reason and the exception wrapped in Optional.of; other codes return null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class DeviceInfoError implements DeviceInformationChangeError {

    protected DeviceInfoError() {
    }

    static DeviceInfoError create(String reason, WrappedException3 error) {
        return (DeviceInfoError) DeviceInfoError.dispatch(200083, reason,
                error);
    }

    public static Object dispatch(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3: {
                String reason = (String) args[0];
                WrappedException3 error = (WrappedException3) args[1];
                return new ClientErrorData(reason, Optional.of(error));
            }
            default:
                return null;
        }
    }

}
