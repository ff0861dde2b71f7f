/*
 * Builds the SDK's device-check Forbidden error. forServer hands a message and a server to
 * createForbidden with a fixed opcode. createForbidden picks a branch from that opcode's remainder
 * by a seed-derived divisor. On the matching branch it returns an OperationFailure with an empty
 * cause, and on any other remainder it returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckError;
import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * A {@link DeviceInformationCheckError.Forbidden} implementation.
 */
public abstract class DeviceCheckForbidden implements DeviceInformationCheckError.Forbidden {

    /**
     * Creates an instance.
     */
    protected DeviceCheckForbidden() {
    }

    static DeviceCheckForbidden forServer(final String message, final Server server) {
        // The cast only works if the opcode lands on the OperationFailure branch; a null result
        // passes the cast and reaches the caller as null.
        return (DeviceCheckForbidden) createForbidden(47522, message, server);
    }

    public static Object createForbidden(final int opCode, Object... args) {
        // args is read by position: args[0] must be the String message and args[1] the Server, or
        // the casts throw ClassCastException.
        switch (opCode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return new OperationFailure((String) args[0], Optional.empty(), (Server) args[1]);
            default:
                return null;
        }
    }
}
