/*
 * Abstract HardwareError type whose static wrap goes through create to build an AuthError from a
 * message and an optional exception.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.InitializationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class HardwareInitError
implements InitializationError.HardwareError {
    protected HardwareInitError() {
    }

    static HardwareInitError wrap(String string, Exception exception) {
        return (HardwareInitError)HardwareInitError.create(237597, string, exception);
    }

    public static Object create(int n, Object ... arrobject) {
        switch (n % (0xED2504F1 ^ SeedGenerator3.getSeed())) {
            default: {
                return null;
            }
            case 2: 
        }
        String string = (String)arrobject[0];
        Exception exception = (Exception)arrobject[1];
        // A null exception becomes an empty Optional, so wrap accepts a missing cause; the message
        // is passed on unchecked.
        return new AuthError(string, Optional.ofNullable(exception));
    }
}
