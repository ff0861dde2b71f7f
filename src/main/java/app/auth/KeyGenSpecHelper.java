/*
 * Static helper that sets the key size on a keystore KeyGenParameterSpec builder and returns that
 * same builder.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecHelper {

    public static KeyGenParameterSpec.Builder setKeySize(KeyGenParameterSpec.Builder builder, int i) {
        return builder.setKeySize(i);
    }
}
