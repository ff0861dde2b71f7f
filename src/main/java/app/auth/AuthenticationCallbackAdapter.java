package app.auth;

import android.hardware.biometrics.BiometricPrompt;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.security.Signature;

class AuthenticationCallbackAdapter extends BiometricPrompt.AuthenticationCallback {
    private final BiometricAuthenticator owner;
    private final AuthCallbacks callback;
    private final BiometricPrompt.CryptoObject cryptoObject;

    AuthenticationCallbackAdapter(BiometricAuthenticator owner, AuthCallbacks callback, BiometricPrompt.CryptoObject cryptoObject) {
        this.owner = owner;
        this.callback = callback;
        this.cryptoObject = cryptoObject;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        super.onAuthenticationError(errorCode, errString);
        if (!BiometricAuthenticator.isRunning(owner)) {
            return;
        }
        switch (errorCode) {
            case BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED:
            case BiometricPrompt.BIOMETRIC_ERROR_NEGATIVE_BUTTON:
            case BiometricPrompt.BIOMETRIC_ERROR_CANCELED:
                callback.onSignCancelled();
                break;
            default:
                callback.onSignFailed(OptionalStatusResult.ofError(toStatusCode(errorCode), String.valueOf(errString)));
                break;
        }
        owner.onError();
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        super.onAuthenticationSucceeded(result);
        if (!BiometricAuthenticator.isRunning(owner)) {
            return;
        }
        BiometricPrompt.CryptoObject resultCryptoObject = result.getCryptoObject();
        if (resultCryptoObject != cryptoObject) {
            throw new IllegalStateException();
        }
        Signature signature = resultCryptoObject != null ? resultCryptoObject.getSignature() : null;
        callback.onSignSucceeded(signature);
        owner.onError();
    }

    private static AuthenticatorStatusCode toStatusCode(int errorCode) {
        switch (errorCode) {
            case BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT:
            case BiometricPrompt.BIOMETRIC_ERROR_LOCKOUT_PERMANENT:
                return AuthenticatorStatusCode.UAF_CMD_STATUS_USER_LOCKOUT;
            case BiometricPrompt.BIOMETRIC_ERROR_NO_BIOMETRICS:
                return AuthenticatorStatusCode.UAF_CMD_STATUS_USER_NOT_ENROLLED;
            case BiometricPrompt.BIOMETRIC_ERROR_TIMEOUT:
                return AuthenticatorStatusCode.UAF_CMD_STATUS_TIMEOUT;
            default:
                return AuthenticatorStatusCode.UAF_CMD_STATUS_ACCESS_DENIED;
        }
    }
}
