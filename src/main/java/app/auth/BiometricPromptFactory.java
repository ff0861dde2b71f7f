package app.auth;

import android.hardware.biometrics.BiometricPrompt;

public final class BiometricPromptFactory {
    /**
     * Builds a new biometric prompt using the given {@link BiometricPrompt.Builder}.
     *
     * @param builder Already set up biometric prompt builder.
     *
     * @return The newly created biometric prompt.
     */
    public static BiometricPrompt build(BiometricPrompt.Builder builder) {
        return builder.build();
    }
}
