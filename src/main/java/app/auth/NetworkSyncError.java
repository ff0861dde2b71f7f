package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

final class NetworkSyncError {

    private NetworkSyncError() {
    }

    static BackendNotSupportedError create(String message, Server server) {
        return BackendNotSupportedError.create(message, server);
    }
}
