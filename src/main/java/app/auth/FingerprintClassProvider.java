/*
 * Returns the Class object for Android's FingerprintManager without creating any instance.
 */
package app.auth;

import android.hardware.fingerprint.FingerprintManager;

public final class FingerprintClassProvider {
    public static Class fingerprintManagerClass() {
        return FingerprintManager.class;
    }
}
