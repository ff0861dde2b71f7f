/*
 * Static helper that finishes a KeyGenParameterSpec builder into a built spec.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class KeySpecBuilders2 {
    public static KeyGenParameterSpec buildSpec(KeyGenParameterSpec.Builder builder) {
        return builder.build();
    }
}
