package app.auth;

import android.security.keystore.KeyGenParameterSpec;

/**
 * Helper class to set invalidation by biometric enrollment (e.g. adding or removal of
 * fingerprints) on a key spec builder
 */
public final class BiometricInvalidationHelper {

    public static KeyGenParameterSpec.Builder withBiometricInvalidation(KeyGenParameterSpec.Builder builder, boolean value) {
        return builder.setInvalidatedByBiometricEnrollment(value);
    }
}
