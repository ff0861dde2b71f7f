package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Optional;

import java.net.URI;

abstract public class DeviceContext2 {

    protected DeviceContext2() {
    }

    /**
     * access the builder to make Auth Request.
     */
    public static AuthRequestBuilder5 getInstance() {
        return new RequestHeadersBuilder();
    }

    abstract public boolean isSecure();

    abstract public boolean isRegistered();

    abstract public boolean isEnrolled();

    abstract public RequestHeaders getRequestHeaders();

    public abstract URI getServerUri();

    /** @return Device info, may be null. */
    abstract DeviceInformation getDeviceInformation();

    /** @return Optional device info. */
    public Optional<DeviceInformation> getOptionalDeviceInformation() {
        return Optional.ofNullable(getDeviceInformation());
    }

    public Object dispatch(int code, Object... args) {
        return null;
    }

}
