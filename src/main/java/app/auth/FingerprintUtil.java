/*
 * Reports whether the given fingerprint manager has any enrolled fingerprints.
 */
package app.auth;

import android.hardware.fingerprint.FingerprintManager;

public final class FingerprintUtil {
    public static boolean hasFingerprints(FingerprintManager manager) {
        return manager.hasEnrolledFingerprints();
    }
}
