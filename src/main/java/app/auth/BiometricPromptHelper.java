/*
 * Passes the authenticator bit mask to the platform prompt builder and returns the builder for
 * chaining.
 */
package app.auth;

import android.hardware.biometrics.BiometricPrompt;

public final class BiometricPromptHelper {
    public static BiometricPrompt.Builder withAllowedAuthenticators(BiometricPrompt.Builder builder, int authenticators) {
        return builder.setAllowedAuthenticators(authenticators);
    }
}
