/*
 * Forwards a biometric help code and its message, unchanged, to the given prompt callback's
 * onAuthenticationHelp method.
 */
package app.auth;

import android.hardware.biometrics.BiometricPrompt;

public final class BiometricHelper {
    public static void onAuthenticationHelp(BiometricPrompt.AuthenticationCallback callback,
                                     final int helpCode,
                                     final CharSequence helpString) {
        callback.onAuthenticationHelp(helpCode, helpString);
    }
}
