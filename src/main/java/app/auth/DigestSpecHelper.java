/*
 * Static helper that sets the allowed digests on a KeyGenParameterSpec builder and returns the
 * builder for chaining.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class DigestSpecHelper {
    public static KeyGenParameterSpec.Builder setDigests(KeyGenParameterSpec.Builder builder, String[] digests) {
        return builder.setDigests(digests);
    }
}
