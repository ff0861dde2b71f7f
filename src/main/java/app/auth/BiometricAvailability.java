package app.auth;

import android.hardware.biometrics.BiometricManager;

/**
 * Passes the requested authenticator strength to BiometricManager.canAuthenticate and returns its
 * status code unchanged.
 */
public final class BiometricAvailability {

  public static int canAuthenticate(BiometricManager bm, int strength) {
    return bm.canAuthenticate(strength);
  }

}
