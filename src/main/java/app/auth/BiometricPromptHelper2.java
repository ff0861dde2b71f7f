/*
 * Sets a BiometricPrompt builder's description and returns the builder the platform call gives
 * back, for chaining.
 */
package app.auth;

import android.hardware.biometrics.BiometricPrompt;

public final class BiometricPromptHelper2 {

    public final static BiometricPrompt.Builder setDescription(
            final BiometricPrompt.Builder builder,
            final CharSequence description
    ) {
        return builder.setDescription(description);
    }
}
