package app.auth;

import android.security.keystore.KeyPermanentlyInvalidatedException;

/**
 * Utility class for checking if an object is an invalidated Android keystore key exception.
 */
public final class KeyInvalidationChecker {

    /**
     * Checks if an object is a {@link KeyPermanentlyInvalidatedException}.
     *
     * @param value object to check.
     * @return true if the object is a {@link KeyPermanentlyInvalidatedException}.
     */
    public static boolean isKeyInvalidated(Object value) {
        return (Boolean) dispatch(97540, value);
    }

    public static Object dispatch(int code, Object... args) {
        if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return args[0] instanceof KeyPermanentlyInvalidatedException;
    }

}
