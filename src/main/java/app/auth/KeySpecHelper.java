/*
 * Applies the biometric-enrollment invalidation flag to an Android key spec builder and returns
 * that builder so calls can chain.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class KeySpecHelper {

    public static KeyGenParameterSpec.Builder withBiometricInvalidation(KeyGenParameterSpec.Builder keyGenParameterSpecBuilder, boolean invalidate) {
        return keyGenParameterSpecBuilder.setInvalidatedByBiometricEnrollment(invalidate);
    }
}
