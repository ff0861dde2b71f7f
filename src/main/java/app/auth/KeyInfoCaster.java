/*
 * Casts any object to Android's KeyInfo: null passes through, and any other type throws
 * ClassCastException.
 */
package app.auth;

import android.security.keystore.KeyInfo;

public final class KeyInfoCaster {
    public static KeyInfo autoIconFlags(final Object value) {
        return (KeyInfo) value;
    }
}
