/*
 * A PinChangeError.PinLocked type whose create factory builds a ClientErrorValue4 from a message
 * and a FidoException cause, chosen through the seed-reduced static switch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class PinLockedFailure implements PinChangeError.PinLocked {

    protected PinLockedFailure() {}
    static PinLockedFailure create(String message, FidoException cause) {
        return (PinLockedFailure) dispatchStatic(107546, message, cause);
    }
    public static Object dispatchStatic(final int op, final Object... vararg) {
        switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3:
                final String message = (String) vararg[0];
                final FidoException cause = (FidoException) vararg[1];
                // The cause is wrapped with Optional.of, the form for a present value, and the
                // message is passed through unchanged.
                return new ClientErrorValue4(message, Optional.of(cause));
        }
        return null;
    }
}
