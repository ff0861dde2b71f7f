/*
 * Abstract builder for a DevicePasscodeConfig, configured through chained withOptions and
 * withPolicy calls; the base invoke ignores its code and arguments and returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodePromptOptions;

public abstract class PasscodePromptBuilder2 {

    public abstract DevicePasscodeConfig build();

    public abstract PasscodePromptBuilder2 withOptions(final DevicePasscodePromptOptions options);

    public abstract PasscodePromptBuilder2 withPolicy(final SessionContext context);

    public Object invoke(int code, Object... args) {
        return null;
    }
}
