/*
 * Abstract lock-screen-changed initialization error whose create factory passes the reason and
 * cause to dispatchStatic. Case 2 builds an AuthClientError2 from the reason and the cause wrapped
 * with Optional.ofNullable, so a null cause becomes an empty Optional.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.InitializationError;
import ch.nevis.mobile.sdk.api.util.Optional;

/** Initialization error reported when the device lock screen has changed. */
public abstract class LockScreenChangedError implements InitializationError.LockScreenHasChangedError {

    static LockScreenChangedError create(final String reason, final Exception cause) {
        return (LockScreenChangedError) dispatchStatic(245100, reason, cause);
    }

    protected LockScreenChangedError() {
    }

    public static Object dispatchStatic(int callOrdinal, Object... args) {
        switch (callOrdinal % (Permutation.nextInt() ^ 0xed2504f1)) {
            case 2:
                return new AuthClientError2((String) args[0], Optional.ofNullable((Exception) args[1]));
        }
        return null;
    }
}
