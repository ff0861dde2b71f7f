/*
 * Builds a BiometricPrompt from a prepared builder in a single static call.
 */
package app.auth;

import android.hardware.biometrics.BiometricPrompt;

public final class BiometricPromptFactory2 {

    public static BiometricPrompt build(BiometricPrompt.Builder builder) {
        return builder.build();
    }
}
