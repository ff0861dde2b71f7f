package app.auth;

import android.hardware.fingerprint.FingerprintManager;

public final class FingerprintManagerCast {
    public static FingerprintManager asFingerprintManager(Object obj) {
        return (FingerprintManager) obj;
    }
}
