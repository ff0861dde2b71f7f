/*
 * Factory for DeviceInformationSyncError network errors: create forwards the description, cause
 * and server to handle, which builds a ServerFailure3 for the remainder it matches.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class SyncNetworkError implements DeviceInformationSyncError.NetworkError {

    protected SyncNetworkError() {
    }

    static SyncNetworkError create(final String description, final Exception cause, final Server server) {
        return (SyncNetworkError) handle(47522, description, cause, server);
    }

    public static Object handle(int id, Object... args) {
        if (id % (KeyProvider2.getSeed() ^ 0xed2504f1) == 3) {
            String description = (String) args[0];
            Exception cause = (Exception) args[1];
            Server server = (Server) args[2];
            // Wrapping the cause in Optional.ofNullable lets callers pass a null exception, and
            // remainders other than 3 return null, so create then returns null.
            return new ServerFailure3(
                    description,
                    Optional.ofNullable(cause),
                    server);
        }
        return null;
    }
}
