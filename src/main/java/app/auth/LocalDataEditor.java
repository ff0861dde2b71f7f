/*
 * An abstract builder for local data: set the server, client id and client secret through chained
 * with-methods, then call build to get a DeviceNameMismatchBase. The package-private constructor
 * limits subclasses to this package.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

public abstract class LocalDataEditor {
    LocalDataEditor() {
    }

    abstract LocalDataEditor withServer(Server server);

    abstract LocalDataEditor withClientId(String clientId);

    abstract LocalDataEditor withClientSecret(String clientSecret);

    abstract DeviceNameMismatchBase build();

    public abstract Object invoke(int i, Object... args);
}
