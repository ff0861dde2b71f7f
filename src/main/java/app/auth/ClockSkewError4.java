/*
 * Abstract clock-skew error for device information changes. Its create method passes the
 * description and cause to createError, whose matching case builds a ClientError7 with the cause
 * wrapped by Optional.of.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.DeviceInformationChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class ClockSkewError4 implements DeviceInformationChangeError.ClockSkewTooBig {
    protected ClockSkewError4() {
    }

    static ClockSkewError4 create(String description, WrappedException3 cause) {
        return (ClockSkewError4) createError(97542, description, cause);
    }

    /**
     * Returns null when the reduced code matches no case, and create passes that null back to its
     * caller.
     */
    public static Object createError(int error, Object... args) {
        switch (error % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 3:
                String description = (String) args[0];
                WrappedException3 cause = (WrappedException3) args[1];
                return new ClientError7(description, Optional.of(cause));
        }
        return null;
    }
}
