/*
 * Builds a platform BiometricPrompt by calling build on a builder the caller has already
 * configured.
 */
package app.auth;

import android.hardware.biometrics.BiometricPrompt;

public final class BiometricPromptFactory3 {
    public static BiometricPrompt buildPrompt(BiometricPrompt.Builder builder) {
        return builder.build();
    }
}
