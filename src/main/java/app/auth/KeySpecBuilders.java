/*
 * Sets a key size in bits on a KeyGenParameterSpec builder and returns that builder.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class KeySpecBuilders {
    public static KeyGenParameterSpec.Builder withKeySize(KeyGenParameterSpec.Builder builder, int bits) {
        return builder.setKeySize(bits);
    }
}
