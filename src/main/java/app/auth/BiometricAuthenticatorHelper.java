/*
 * Sets the allowed authenticator types on a BiometricPrompt builder and returns that same builder
 * so it can be chained further.
 */
package app.auth;

import android.hardware.biometrics.BiometricPrompt;

public final class BiometricAuthenticatorHelper {
    public static BiometricPrompt.Builder withAllowedAuthenticators(BiometricPrompt.Builder builder,
            int allowedAuthenticators) {
        return builder.setAllowedAuthenticators(allowedAuthenticators);
    }
}
