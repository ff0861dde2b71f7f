/*
 * Static pass-through that forwards every argument unchanged to FingerprintManager.authenticate,
 * with results arriving on the given callback and handler.
 */
package app.auth;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;

public final class FingerprintAuthenticator {

    public static void authenticate(FingerprintManager manager, FingerprintManager.CryptoObject crypto, CancellationSignal sgnal, int flags, FingerprintManager.AuthenticationCallback cb, Handler handler) {
        manager.authenticate(crypto, sgnal, flags, cb, handler);
    }
}
