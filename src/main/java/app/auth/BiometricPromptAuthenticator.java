package app.auth;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public final class BiometricPromptAuthenticator {

  public static void authenticate(BiometricPrompt prompt,
      BiometricPrompt.CryptoObject cryptoObject,
      CancellationSignal cancellationSignal,
      Executor executor,
      BiometricPrompt.AuthenticationCallback callback) {
    prompt.authenticate(cryptoObject, cancellationSignal, executor, callback);
  }
}
