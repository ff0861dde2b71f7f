/*
 * Turns a dialog button click into a call to BiometricAuthenticator.onDialogClick. It passes the
 * authentication callback captured at construction, the dialog, and the index of the clicked
 * button.
 */
package app.auth;

import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;

public final class BiometricDialogClickListener implements DialogInterface.OnClickListener {
    public final BiometricPrompt.AuthenticationCallback callback;

    public BiometricDialogClickListener(BiometricPrompt.AuthenticationCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BiometricAuthenticator.onDialogClick(this.callback, dialogInterface, i);
    }
}
