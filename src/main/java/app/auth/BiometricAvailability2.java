package app.auth;

import android.hardware.biometrics.BiometricManager;

/**
 * Calls BiometricManager.canAuthenticate and may return: BiometricManager.BIOMETRIC_SUCCESS,
 * BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED, BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
 * BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE.
 */
public final class BiometricAvailability2 {

  /**
   * Calls BiometricManager.canAuthenticate and may return: BiometricManager.BIOMETRIC_SUCCESS,
   * BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
   * BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE, BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE.
   */
  public static int canAuthenticate(BiometricManager manager, int authenticators) {
    return manager.canAuthenticate(authenticators);
  }
}
