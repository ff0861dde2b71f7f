/*
 * Static helper returning the CryptoObject held by an Android FingerprintManager authentication
 * result; a null result throws NullPointerException.
 */
package app.auth;

import android.hardware.fingerprint.FingerprintManager;

/**
 * Extracts fingerprint crypto object.
 *
 */
public final class FingerprintCryptoAccessor {

    public static FingerprintManager.CryptoObject cryptoObjectOf(FingerprintManager.AuthenticationResult result) {
        return result.getCryptoObject();
    }
}
