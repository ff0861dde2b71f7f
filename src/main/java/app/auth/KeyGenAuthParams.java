/*
 * Returns the given key-spec builder after setting its user-authentication timeout and
 * authentication type, so calls can be chained.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenAuthParams {
  public static KeyGenParameterSpec.Builder withUserAuthenticationParameters(
      final KeyGenParameterSpec.Builder builder,
      final int timeout,
      final int keyAuthenticationType) {
    return builder.setUserAuthenticationParameters(timeout, keyAuthenticationType);
  }
}
