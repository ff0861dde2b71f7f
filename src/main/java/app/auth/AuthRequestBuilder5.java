/*
 * Abstract builder that produces a DeviceContext2. Subclasses implement the setters for URI,
 * request headers, logging, cookie acceptance and redirects, plus build. withDeviceInformation is
 * the one method with a body: it passes a fixed index to dispatchInternal, whose only case, 4,
 * casts the first argument and calls applyDeviceInformation. invoke exposes that same routing.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;

import java.net.URI;

public abstract class AuthRequestBuilder5 {
    private Object dispatchInternal(int n, Object ... args) {
        // The divisor is recomputed from SeedGenerator3.getSeed() on each call, so the seed
        // decides which case an index reaches; any remainder other than 4 returns null.
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 4: {
                DeviceInformation deviceInformation = (DeviceInformation)args[0];
                return this.applyDeviceInformation(deviceInformation);
            }
        }
        return null;
    }

    public abstract AuthRequestBuilder5 setLogging(boolean logging);

    public AuthRequestBuilder5 withDeviceInformation(DeviceInformation deviceInformation) {
        return (AuthRequestBuilder5)this.dispatchInternal(165070, deviceInformation);
    }

    public abstract AuthRequestBuilder5 withRequestHeaders(RequestHeaders requestHeaders);

    public abstract AuthRequestBuilder5 setAcceptCookies(boolean acceptCookies);

    public abstract DeviceContext2 build();

    public abstract AuthRequestBuilder5 withUri(URI uri);

    public abstract AuthRequestBuilder5 setFollowRedirects(boolean enabled);

    abstract AuthRequestBuilder5 applyDeviceInformation(DeviceInformation deviceInformation);

    public Object invoke(int n, Object ... args) {
        return this.dispatchInternal(n, args);
    }
}
