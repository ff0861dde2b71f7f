/*
 * Adds a negative button to a platform BiometricPrompt builder by passing the label, executor and
 * click listener straight to setNegativeButton, and returns the builder for chaining.
 */
package app.auth;

import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;

import java.util.concurrent.Executor;

public final class BiometricNegativeButtonHelper {
    public static BiometricPrompt.Builder addNegativeButton(BiometricPrompt.Builder builder, CharSequence text, Executor executor, DialogInterface.OnClickListener listener) {
        return builder.setNegativeButton(text, executor, listener);
    }
}
