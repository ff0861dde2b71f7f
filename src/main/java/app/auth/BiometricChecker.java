package app.auth;

import android.hardware.biometrics.BiometricManager;

public final class BiometricChecker {
   public static int canAuthenticate(BiometricManager manager, int authenticators) {
      return manager.canAuthenticate(authenticators);
   }
}
