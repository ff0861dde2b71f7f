/*
 * Static helper that sets the user-authentication-required flag on an Android KeyGenParameterSpec
 * builder and returns that builder for chaining.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

/**
 * Sets key-generation 'UserAuthenticationRequired' parameter.
 *
 */
public final class KeyGenBuilderAccessor {

    public static KeyGenParameterSpec.Builder withUserAuthentication(KeyGenParameterSpec.Builder builder, boolean value) {
        return builder.setUserAuthenticationRequired(value);
    }
}
