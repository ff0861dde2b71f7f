/*
 * Abstract base for device information check errors; create wraps the message and cause in a
 * ClientErrorImpl3, passing the cause through Optional.of.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class DeviceCheckError implements DeviceInformationCheckError {
    protected DeviceCheckError() {
    }

    static DeviceCheckError create(String str, Exception exc) {
        return new ClientErrorImpl3(str, Optional.of(exc));
    }
}
