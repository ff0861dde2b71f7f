/*
 * Static helper that returns the crypto object carried by a biometric prompt authentication
 * result.
 */
package app.auth;

import android.hardware.biometrics.BiometricPrompt;

public final class AuthResultCrypto {
    public static BiometricPrompt.CryptoObject getCryptoObject(final BiometricPrompt.AuthenticationResult r) {
        return r.getCryptoObject();
    }
}
