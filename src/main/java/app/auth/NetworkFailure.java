/*
 * Abstract network operation error. cause is answered by the parent's cause through an opcode
 * router, and a static factory builds a FailedAuthResult through an opcode-guarded dispatcher.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class NetworkFailure extends FailureResult implements OperationError.NetworkError {

    protected NetworkFailure() {

    }

    // Routes an opcode, reduced by the runtime key, to the matching member.
    private Object route(int opCode, Object... args) {
        int code = opCode % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        if (code != 283) {
            return super.dispatch(code, args);
        }
        // Calls the parent's cause directly rather than this class's override, which avoids
        // routing back into itself.
        return super.cause();
    }

    public static Object dispatchStatic(int opCode, Object... args) {
        if (opCode % (SeedGenerator3.getSeed() ^ 0xED2504F1) != 6) {
            return null;
        }
        // create casts this object to AuthResponseBase. Any other code makes create return null.
        return new FailedAuthResult();
    }

    @Override
    public Optional cause() {
        return (Optional) route(110327);
    }

    public static AuthResponseBase create() {
        return (AuthResponseBase) dispatchStatic(92543);
    }

    @Override
    public Object dispatch(int opCode, Object... args) {
        return route(opCode, args);
    }
}
