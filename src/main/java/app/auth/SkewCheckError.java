package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class SkewCheckError implements DeviceInformationCheckError.ClockSkewTooBig {

    static SkewCheckError create(String description, Server server) {
        return new ServerFailure(description, Optional.empty(), server);
    }
}
