/*
 * Static pass-through that sets the description on an Android BiometricPrompt.Builder and returns
 * that same builder for chaining.
 */
package app.auth;

import android.hardware.biometrics.BiometricPrompt;

public final class BiometricPromptBuilders {
    public static BiometricPrompt.Builder setDescription(BiometricPrompt.Builder builder, CharSequence description) {
        return builder.setDescription(description);
    }

}
