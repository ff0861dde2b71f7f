/*
 * Supplies what the rest of the code needs to show a system biometric prompt, all built from the
 * injected Context. Prompt builders and crypto objects come from ApiModelHelper, the
 * BiometricManager comes from the context's system services, and cancellation signals come from
 * the private dispatcher. The class carries the MobileAuthenticationClientScoped annotation, so
 * the dependency-injection graph decides how instances are shared.
 */
package app.auth;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.security.Signature;

import javax.inject.Inject;

/**
 * Diese Klasse kapselt einige Funktionsaufrufe zur {@link BiometricPrompt}-API.
 */
@MobileAuthenticationClientScoped
public class BiometricPromptProvider {

    private final Context context;

    @Inject
    public BiometricPromptProvider(Context context) {
        this.context = context;
    }

    private Object dispatchSignal(int hint, Object... hArgs) {
        // The branch is the remainder of hint divided by a value derived from
        // SeedGenerator3.getSeed(). Any remainder other than the single listed case yields null.
        switch (hint % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2:
                return new CancellationSignal();
        }
        return null;
    }

    /**
     * Erzeugt einen neuen {@link BiometricPrompt}-Builder.
     *
     * @return einen neuen Builder.
     */
    public BiometricPrompt.Builder createBiometricPromptBuilder() {
        // The stub call runs before the builder is created, and its return value is ignored.
        ApiModelHelper.noOpVirtualStub();
        return ApiModelHelper.createBiometricPromptBuilder(context);
    }

    /**
     * Kapselt eine Signature in einem Crypto-Objekt, welches der {@link BiometricPrompt} verwenden kann.
     *
     * @param signature Signature-Objekt.
     * @return Crypto-Objekt.
     */
    public BiometricPrompt.CryptoObject createCryptoObject(Signature signature) {
        return ApiModelHelper.createCryptoObject(signature);
    }

    public BiometricManager getBiometricManager() {
        // The service name passed to getSystemService is decoded at run time with a key mixed from
        // ServiceSeed.value(). The returned Object goes through BiometricManagerCast instead of a
        // plain cast.
        return BiometricManagerCast.asBiometricManager(context.getSystemService(ServiceNameDecoder.decode("", (short) (ServiceSeed.value() ^ 0xffffb824))));
    }

    public Object dispatch(int hint, Object... hArgs) {
        return dispatchSignal(hint, hArgs);
    }

    public CancellationSignal getCancellationSignal() {
        // The dispatcher is asked again on every call, so when its creating branch is reached each
        // prompt gets a fresh signal; once cancelled, a CancellationSignal stays cancelled. If the
        // dispatcher returns null, the cast passes that null on.
        return (CancellationSignal) dispatchSignal(0xcd2b);
    }
}
