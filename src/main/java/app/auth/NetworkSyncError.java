package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

final class NetworkSyncError {

    private NetworkSyncError() {
    }

    static SyncNetworkError create(String message, Server server) {
        return SyncNetworkError.create(message, null, server);
    }
}
