/*
 * Thin static wrapper that forwards to BiometricPrompt.authenticate, so the prompt, cancellation
 * signal, callback executor and callback are supplied together in one call.
 */
package app.auth;

import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public final class BiometricAuthenticator3 {

    public static void authenticate(
            final BiometricPrompt biometricPrompt,
            final CancellationSignal cancellationSignal,
            final Executor executor,
            final BiometricPrompt.AuthenticationCallback callback
    ) {
        biometricPrompt.authenticate(cancellationSignal, executor, callback);
    }
}
