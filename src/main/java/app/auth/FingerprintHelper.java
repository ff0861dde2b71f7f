/*
 * Injected helper, one per client scope, for fingerprint operations: it supplies the platform
 * fingerprint manager, wraps signatures in crypto objects and creates cancellation signals. The
 * manager is looked up once from the system services in the constructor and reused after that.
 */
package app.auth;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.security.Signature;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class FingerprintHelper {
    private final FingerprintManager fingerprintManager;
    private final Context context;

    @Inject
    FingerprintHelper(Context context) {
        this.context = context;
        // The context must be assigned before this lookup, because getSystemFingerprintManager
        // reads it.
        this.fingerprintManager = this.getSystemFingerprintManager();
    }

    private FingerprintManager getSystemFingerprintManager() {
        return FingerprintManagerCast.asFingerprintManager(
                SystemServices.lookupService(this.context, FingerprintClassProvider.fingerprintManagerClass()));
    }

    /**
     * Returns a fresh CancellationSignal only for remainder 1 under the run-time divisor,
     * otherwise null. newCancellationSignal casts this result, so a null here reaches its callers
     * unchanged.
     */
    private Object handle(int selector, Object... args) {
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
            return null;
        }
        return new CancellationSignal();
    }

    FingerprintManager.CryptoObject createCryptoObject(Signature signature) {
        return new FingerprintManager.CryptoObject(signature);
    }

    FingerprintManager fingerprintManager() {
        return this.fingerprintManager;
    }

    public Object dispatch(int selector, Object... args) {
        return handle(selector, args);
    }

    /**
     * Each successful call yields a new signal rather than a shared one.
     */
    CancellationSignal newCancellationSignal() {
        return (CancellationSignal) handle(5003);
    }
}
