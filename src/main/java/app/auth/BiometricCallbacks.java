/*
 * Forwards a biometric authentication error code and its message to the supplied callback's
 * onAuthenticationError method.
 */
package app.auth;

import android.hardware.biometrics.BiometricPrompt;

public final class BiometricCallbacks {

    public static void notifyError(
            BiometricPrompt.AuthenticationCallback authenticationCallback,
            int errorCode,
            CharSequence errorString) {
        authenticationCallback.onAuthenticationError(errorCode, errorString);
    }
}
