/*
 * Adapts a one-argument SDK consumer callback into a call on CallbackDispatcher: accept feeds the
 * received object into the opcode switch, whose matching case casts it to AuthCloudApiError and
 * passes it, with the stored target, to the static handleError.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class AuthErrorHandler implements Consumer {
    public final CallbackDispatcher target;

    public AuthErrorHandler(CallbackDispatcher target) {
        this.target = target;
    }

    // Routes an opcode to the operation it selects.
    private Object handle(int opcode, Object... args) {
        // The opcode is reduced modulo a seed-derived divisor; a remainder that matches no case
        // falls through and returns null with no effect.
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 111:
                CallbackDispatcher.handleError(target, (AuthCloudApiError) args[0]);
                return null;
        }
        return null;
    }

    @Override
    public final void accept(final Object o) {
        handle(157674, o);
    }

    public Object dispatch(int opcode, Object... args) {
        return handle(opcode, args);
    }
}
