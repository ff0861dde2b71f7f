/*
 * Error reported when the backend does not support a pending out-of-band operation. create passes
 * the operation name and server to dispatchCreate. That dispatcher builds a DefaultServerFailure
 * with an empty optional when the code reduces to residue 3 under the seed-derived modulus, and
 * returns null otherwise.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class UnsupportedOperationError implements PendingOutOfBandOperationsError.OperationNotSupportedByBackend {

    protected UnsupportedOperationError() {
    }

    static UnsupportedOperationError create(String operation, Server server) {
        return (UnsupportedOperationError) dispatchCreate(235097, operation, server);
    }

    public static Object dispatchCreate(int code, Object... args) {
        if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 3) return null;

        String operation = (String) args[0];
        Server server = (Server) args[1];

        // The middle argument is always empty here, so only the operation name and server come
        // from the caller.
        return new DefaultServerFailure(operation, Optional.empty(), server);
    }
}
