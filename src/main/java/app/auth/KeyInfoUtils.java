/*
 * Casts an object to Android KeyInfo. Any other type throws ClassCastException.
 */
package app.auth;

import android.security.keystore.KeyInfo;

public final class KeyInfoUtils {
  public static KeyInfo asKeyInfo(Object key) {
    return (KeyInfo) key;
  }
}
