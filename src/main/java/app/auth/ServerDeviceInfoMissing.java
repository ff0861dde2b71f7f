/*
 * A base for the SDK's missing-server-device-information mismatch case. handler() returns a new
 * AuthRequestBuilder as an OperationConfig when the seed-reduced opcode residue is 4, and null
 * otherwise.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;

public abstract class ServerDeviceInfoMissing implements DeviceInformationMismatch.MissingDeviceInformationInServer {
    public static Object dispatch(int _opcode_, Object... _operands_) {
        // Each matching call builds a fresh instance; nothing is cached.
        return _opcode_ % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 4 ? null : new AuthRequestBuilder();
    }

    protected ServerDeviceInfoMissing() {
    }

    static OperationConfig handler() {
        return (OperationConfig) dispatch(42521);
    }
}
