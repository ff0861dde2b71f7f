/*
 * Reads the Signature held by a BiometricPrompt.CryptoObject and returns it unchanged.
 */
package app.auth;

import android.hardware.biometrics.BiometricPrompt;

import java.security.Signature;

public final class BiometricSignatures {

    public static Signature getSignature(BiometricPrompt.CryptoObject typhoonParams) {
        return typhoonParams.getSignature();
    }
}
