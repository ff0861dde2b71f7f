/*
 * Abstract base for the SDK's password LockedOut protection status. getInstance and createInstance
 * both forward to dispatchStatic, whose branch (chosen by index modulo a runtime key) either calls
 * createInstance or returns a new ValueObject. Any other index yields null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus;

public abstract class LockedOutStatus implements PasswordAuthenticatorProtectionStatus.LockedOut {
    static LockedOutStatus getInstance() {
        return (LockedOutStatus) dispatchStatic(217589, new Object[0]);
    }

    private static LockedOutStatus createInstance() {
        return (LockedOutStatus) dispatchStatic(62529, new Object[0]);
    }

    // Routes static calls by the index modulo a runtime key.
    public static Object dispatchStatic(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2:
                return LockedOutStatus.createInstance();
            case 4:
                return new ValueObject();
            default:
                return null;
        }
    }

    /**
     * Being protected, the constructor can only be reached from subclasses and from code in this
     * package.
     */
    protected LockedOutStatus() {
    }
}
