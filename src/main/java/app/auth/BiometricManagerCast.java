package app.auth;

import android.hardware.biometrics.BiometricManager;

public final class BiometricManagerCast {

  public static BiometricManager asBiometricManager(Object biometricManager) {
    return (BiometricManager)biometricManager;
  }
}
