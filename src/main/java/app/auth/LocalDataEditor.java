package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

public abstract class LocalDataEditor {
    LocalDataEditor() {
    }

    abstract LocalDataEditor withServer(Server server);

    abstract LocalDataEditor withName(String name);

    abstract LocalDataEditor withPath(String path);

    abstract DeviceNameMismatchBase build();

    public abstract Object invoke(int i, Object... args);
}
