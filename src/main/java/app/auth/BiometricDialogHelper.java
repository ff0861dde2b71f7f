package app.auth;

import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;

import java.util.concurrent.Executor;

/**
 * Diese Klasse kapselt einige Funktionsaufrufe zur {@link BiometricPrompt}-API.
 */
public final class BiometricDialogHelper {

    /**
     * Setzt den negativen Button des Builders.
     *
     * @param builder  builder
     * @param text     text des Buttons
     * @param executor executor
     * @param listener listener
     */
    public static BiometricPrompt.Builder withNegativeButton(BiometricPrompt.Builder builder, CharSequence text, Executor executor, DialogInterface.OnClickListener listener) {
        return builder.setNegativeButton(text, executor, listener);
    }
}
