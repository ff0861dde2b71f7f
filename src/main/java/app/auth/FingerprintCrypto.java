/*
 * Returns the Signature wrapped in a fingerprint CryptoObject, so callers avoid the Android type.
 */
package app.auth;

import android.hardware.fingerprint.FingerprintManager;

import java.security.Signature;

public final class FingerprintCrypto {
    public static Signature signatureOf(FingerprintManager.CryptoObject cryptoObject) {
        return cryptoObject.getSignature();
    }
}
