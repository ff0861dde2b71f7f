/*
 * Produces a KeyGenParameterSpec by calling build on the builder it is given.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecs4 {

    public static KeyGenParameterSpec
    		build(KeyGenParameterSpec.Builder builder) {
        return builder.build();
    }
}
