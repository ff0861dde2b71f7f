/*
 * Abstract builder contract that takes a server and a device id and username pair and yields a
 * result. The package-private constructor keeps subclasses inside this package.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.localdata.Server;

public abstract class OperationConfig {

    OperationConfig() {}

    public abstract Object dispatch(int opcode, Object... args);

    abstract ServerDeviceInfoMissing getResult();

    abstract OperationConfig withServer(final Server nevisServerData);

    abstract OperationConfig withIdUsernamePair(final DeviceInformation.IdUsernamePair idUsernamePairData);
}
