package app.auth;

import android.hardware.biometrics.BiometricPrompt;

/**
 * Sets the prompt title on a BiometricPrompt.Builder and returns what setTitle returns, so calls
 * can chain.
 */
public final class BiometricPromptTitle {

  public static BiometricPrompt.Builder setTitle(BiometricPrompt.Builder subclassInstance, CharSequence title) {
    BiometricPrompt.Builder finalTitle = subclassInstance.setTitle(title);

    return finalTitle;
  }

}
