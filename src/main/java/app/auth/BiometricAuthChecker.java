/*
 * Passes a BiometricManager's canAuthenticate result straight back to the caller as a status code.
 */
package app.auth;

import android.hardware.biometrics.BiometricManager;

public final class BiometricAuthChecker {
    public static int authenticationStatus(BiometricManager biometricManager) {
        return biometricManager.canAuthenticate();
    }
}
