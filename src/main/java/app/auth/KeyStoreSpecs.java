/*
 * Sets whether a KeyGenParameterSpec builder's key needs user authentication, returning the
 * builder for chaining.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyStoreSpecs {


    public static KeyGenParameterSpec.Builder withUserAuthentication(KeyGenParameterSpec.Builder builder, boolean required) {
        return builder.setUserAuthenticationRequired(required);
    }
}
