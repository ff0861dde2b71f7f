/*
 * Sets the StrongBox-backed flag on a key generation spec builder and returns the builder for
 * chaining.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class StrongBoxSpecBuilder {
    public static KeyGenParameterSpec.Builder applyStrongBox(KeyGenParameterSpec.Builder builder, boolean useStrongBox) {
        return builder.setIsStrongBoxBacked(useStrongBox);
    }
}
