/*
 * Builds PasswordChangeError values. create forwards a message and a FidoException to
 * dispatchStatic, whose remainder-2 branch wraps them in a ClientErrorValue with the exception as
 * its cause. Other remainders give null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * A {@link PasswordChangeError} implementation.
 */
public abstract class PasswordChangeFailure implements PasswordChangeError {

    /**
     * Creates an instance.
     */
    protected PasswordChangeFailure() {
    }

    static PasswordChangeFailure create(final String message, final FidoException e) {
        return (PasswordChangeFailure) dispatchStatic(75032, message, e);
    }

    public static Object dispatchStatic(final int opCode, Object... args) {
        switch (opCode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2:
                // Unlike the device-check Forbidden error, the cause here is filled with the given
                // exception, not left empty.
                return new ClientErrorValue((String) args[0], Optional.of((FidoException) args[1]));
            default:
                return null;
        }
    }
}
