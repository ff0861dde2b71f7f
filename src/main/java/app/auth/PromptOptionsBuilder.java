package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricPromptOptions;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodePromptOptions;

public abstract class PromptOptionsBuilder implements BiometricPromptOptions.Builder, DevicePasscodePromptOptions.Builder {
    public BiometricPromptOptions build_2() {
        return (BiometricPromptOptions) handle(35261);
    }

    @Override
    public BiometricPromptOptionsBase build() {
        return (BiometricPromptOptionsBase) handle(247847);
    }

    @Override
    public BiometricPromptOptions.Builder cancelButtonText(String text) {
        return (BiometricPromptOptions.Builder) handle(232870, text);
    }

    public BiometricPromptOptions.Builder description_2(String description) {
        return (BiometricPromptOptions.Builder) handle(97996, description);
    }

    @Override
    public PromptOptionsBuilder description(String description) {
        return (PromptOptionsBuilder) handle(80490, description);
    }

    public BiometricPromptOptions.Builder title_2(String title) {
        return (BiometricPromptOptions.Builder) handle(59689, title);
    }

    @Override
    public PromptOptionsBuilder title(String title) {
        return (PromptOptionsBuilder) handle(4668, title);
    }

    private Object handle(int operationId, Object... args) {
        switch (operationId % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 3:
                return withCancelText((String) args[0]);
            case 247:
            case 248:
                return buildOptions();
            case 277:
                return withDescription((String) args[0]);
            case 457:
            case 458:
                return withTitle((String) args[0]);
            case 2166:
                return withButtonText(((String) args[0]));
            case 2167:
                return withButtonText(((String) args[0]));
        }
        return null;
    }

    public Object dispatch(int operationId, Object... args) {
        return handle(operationId, args);
    }

    public abstract PromptOptionsBuilder withDescription(String description);

    public PromptOptionsBuilder withTitle(String title) {
        return (PromptOptionsBuilder) handle(110047, title);
    }

    abstract PromptOptionsBuilder withCancelText(String cancelText);

    public abstract PromptOptionsBuilder withButtonText(String buttonText);

    public abstract BiometricPromptOptionsBase buildOptions();
}
