/*
 * Wraps the Android keystore builder call that sets an attestation challenge and returns the
 * builder for chaining.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class AttestationUtil {
    public static KeyGenParameterSpec.Builder setAttestationChallenge(
            final KeyGenParameterSpec.Builder builder,
            final byte[] attestationChallenge) {
        return builder.setAttestationChallenge(attestationChallenge);
    }
}
