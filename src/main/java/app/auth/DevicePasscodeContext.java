/*
 * Abstract base for device-passcode user verification contexts, with a static factory that wraps
 * an Authenticator.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerificationContext;

public abstract class DevicePasscodeContext implements DevicePasscodeUserVerificationContext {

    protected DevicePasscodeContext() {
    }

    public static DevicePasscodeContext fromAuthenticator(Authenticator authenticator) {
        return (DevicePasscodeContext) create(187577, authenticator);
    }

    /**
     * Returns a new AuthenticatorContext for objArr[0] only when the code's remainder is 2; for
     * any other remainder it returns null, which fromAuthenticator passes on.
     */
    public static Object create(int i, Object... objArr) {
        if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2) {
            return null;
        }
        return new AuthenticatorContext((Authenticator) objArr[0]);
    }
}
