/*
 * Static helper that sets signature paddings on a KeyGenParameterSpec.Builder and returns that
 * builder for chaining.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSignatureHelper {
  public static KeyGenParameterSpec.Builder withSignaturePaddings(final KeyGenParameterSpec.Builder builder, final String[] signaturePaddings) {
    return builder.setSignaturePaddings(signaturePaddings);
  }
}
