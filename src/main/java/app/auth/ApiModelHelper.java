package app.auth;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;

import java.security.Signature;

final class ApiModelHelper {

    private ApiModelHelper() {
    }

    static void noOpVirtualStub() {
    }

    static BiometricPrompt.Builder createBiometricPromptBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }

    static BiometricPrompt.CryptoObject createCryptoObject(Signature signature) {
        return new BiometricPrompt.CryptoObject(signature);
    }
}
