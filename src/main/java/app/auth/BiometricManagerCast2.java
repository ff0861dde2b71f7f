/*
 * Casts any object to BiometricManager: null stays null, and any other type throws
 * ClassCastException.
 */
package app.auth;

import android.hardware.biometrics.BiometricManager;

public final class BiometricManagerCast2 {
    public static BiometricManager asBiometricManager(Object object) {
        return (BiometricManager)object;
    }
}
