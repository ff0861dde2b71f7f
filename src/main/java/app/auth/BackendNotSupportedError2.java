/*
 * Builds the "operation not supported by backend" device-information-check error as a
 * FailureDetails holding a message, no cause and the server involved. create forwards a fixed id
 * to invokeStatic, which builds the error only when that id leaves remainder 2 against the
 * DispatchKey-derived modulus.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class BackendNotSupportedError2 implements DeviceInformationCheckError.OperationNotSupportedByBackend {

    protected BackendNotSupportedError2() {
    }

    public static Object invokeStatic(final int __id, final Object... __params) {
        // Any other remainder returns null, which create's cast passes straight back to its
        // caller.
        if (__id % (DispatchKey.get() ^ 0xed2504f1) != 2) {
            return null;
        }
        final String text = (String) __params[0];
        final Server server = (Server) __params[1];
        return new FailureDetails(text, Optional.empty(), server);
    }
    static BackendNotSupportedError2 create(final String text, final Server server) {
        return (BackendNotSupportedError2) invokeStatic(170070, text, server);
    }
}
