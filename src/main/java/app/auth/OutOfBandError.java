/*
 * The base type for out-of-band operation errors. The static create method builds an
 * AuthenticationError5 holding the message, with the given OutOfBandException wrapped in an
 * Optional as its cause.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError;
import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * @see OutOfBandOperationError
 */
public abstract class OutOfBandError implements OutOfBandOperationError {

    /**
     * The protected constructor means instances come only from subclasses, such as the one create
     * returns.
     */
    protected OutOfBandError() {
    }

    public static OutOfBandError create(String message, OutOfBandException cause) {
        return (OutOfBandError) dispatchStatic(190079,
                message, cause);
    }

    public static Object dispatchStatic(int i, Object... os) {
        int i2 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (i2 != 3) {
            return null;
        }

        String message = (String) os[0];
        OutOfBandException cause = (OutOfBandException) os[1];

        return new AuthenticationError5(message, Optional.of(cause));

    }
}
