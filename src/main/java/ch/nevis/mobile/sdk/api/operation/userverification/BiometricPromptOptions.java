/*
 * Holds the texts for a biometric prompt: a title and cancel label plus an optional description.
 * They are built through a builder whose start state comes from
 * BiometricPromptOptionsBase.getDefaultOptions().
 */
package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.util.Optional;

import app.auth.BiometricPromptOptionsBase;

public interface BiometricPromptOptions {

    String title();

    String cancelButtonText();

    Optional<String> description();

    static Builder builder() {
        return BiometricPromptOptionsBase.getDefaultOptions();
    }

    interface Builder {

        Builder title(String title);

        Builder cancelButtonText(String cancelButtonText);

        Builder description(String description);

        BiometricPromptOptions build();
    }
}
