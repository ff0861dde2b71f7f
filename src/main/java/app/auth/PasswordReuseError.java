/*
 * Abstract error for a password change in which the new password equals the old one. create routes
 * a fixed code through dispatchStatic. When the seed-reduced code is 2, it returns a ClientError5
 * built from a decoded message and an empty Optional cause; otherwise it returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class PasswordReuseError implements PasswordChangeRecoverableError.OldPasswordEqualsNewPassword {

    protected PasswordReuseError() {
    }

    public static PasswordReuseError create() {
        return (PasswordReuseError) dispatchStatic(50022);

    }

    public static Object dispatchStatic(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 2: {
                return new ClientError5(ServiceProbe.decodeString(
                        "",
                        (short) (StateMixer.getSeedHash() ^ 0x40bb)),
                        Optional.empty());
            }
        }
        return null;
    }
}
