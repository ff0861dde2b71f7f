/*
 * Prompt texts for the device passcode screen; its builder starts from the same default options as
 * the biometric prompt, with the description preset through withDescription.
 */
package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.util.Optional;

import app.auth.BiometricPromptOptionsBase;

public interface DevicePasscodePromptOptions {

    String title();

    Optional<String> description();

    static Builder builder() {
        return BiometricPromptOptionsBase.getDefaultOptions().withDescription("");
    }

    interface Builder {

        Builder title(String title);

        Builder description(String description);

        DevicePasscodePromptOptions build();
    }
}
