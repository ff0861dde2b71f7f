/*
 * Creates the SDK's "operation not supported by backend" error through a static factory that
 * routes a selector and packed arguments to one building branch. Any selector whose remainder
 * against the seed-derived modulus does not reach that branch makes the factory return null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncError;
import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * Default implementation of {@link DeviceInformationSyncError.OperationNotSupportedByBackend}.
 */
public abstract class BackendNotSupportedError implements DeviceInformationSyncError.OperationNotSupportedByBackend {

    protected BackendNotSupportedError() {

    }

    public static Object createUnchecked(int arg0, Object... args) {
        Object result = null;
        switch (arg0 % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3: {
                // Argument order for this branch is a message string and then a Server; the error
                // is built with an empty cause.
                String errorMessage = (String) args[0];
                Server server = (Server) args[1];
                return new BackendNotSupportedErrorImpl(errorMessage, Optional.empty(), server);
            }
            default: {
                break;
            }
        }
        return result;
    }

    static BackendNotSupportedError create(String errorMessage, Server server) {
        // The cast lets a null from an unmatched selector pass through unchanged, so callers can
        // receive null.
        return (BackendNotSupportedError) BackendNotSupportedError.createUnchecked(117550, new Object[]{errorMessage, server});
    }
}
