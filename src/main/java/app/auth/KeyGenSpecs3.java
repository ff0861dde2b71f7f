/*
 * Static helper that sets the block modes on a KeyGenParameterSpec builder and returns the same
 * builder.
 */
package app.auth;

import android.security.keystore.KeyGenParameterSpec;

public final class KeyGenSpecs3 {
  public static KeyGenParameterSpec.Builder withBlockModes(KeyGenParameterSpec.Builder b, String[] blockModes) {
    return b.setBlockModes(blockModes);
  }
}
