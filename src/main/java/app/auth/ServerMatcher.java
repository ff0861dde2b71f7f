/*
 * Filter predicate bound to one Server: each tested object is cast to SdkConfig and checked by
 * base URL through DeviceInformationMismatchDetector.baseUrlMatches.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

public final class ServerMatcher implements Filter {
    public final Server server;

    public ServerMatcher(Server server) {
        this.server = server;
    }

    @Override
    public final boolean test(Object obj) {
        return DeviceInformationMismatchDetector.baseUrlMatches(this.server, (SdkConfig) obj);
    }
}
