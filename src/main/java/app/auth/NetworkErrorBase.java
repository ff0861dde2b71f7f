/*
 * Base for network errors reported while fetching pending out-of-band operations. The static
 * create factory dispatches by token to build a LocalDataError2 from a message, an optional cause
 * and a server. Unmatched remainders give null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class NetworkErrorBase implements PendingOutOfBandOperationsError.NetworkError {

    static NetworkErrorBase create(String message, Exception originalException, Server server) {
        return (NetworkErrorBase) dispatchStatic(212587, new Object[] { message,
                originalException, server });
    }

    public static Object dispatchStatic(int token, Object... args) {
        switch (token % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 2: {
                String message = (String) args[0];
                Exception originalException = (Exception) args[1];
                Server server = (Server) args[2];
                // The original exception may be null, and Optional.ofNullable turns that into an
                // empty Optional instead of failing.
                return new LocalDataError2(message, Optional.ofNullable(originalException), server);
            }
            default:
                return null;
        }
    }

    /**
     * Protected, so only subclasses and same-package code construct instances.
     */
    protected NetworkErrorBase() {

    }
}
