/*
 * Base for an unlocked PIN protection status, with a package-level accessor that goes through a
 * seed-keyed dispatcher whose branches call createDefault() or construct a DefaultUnlockedStatus.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;

public abstract class UnlockedStatus implements PinAuthenticatorProtectionStatus.Unlocked {
    protected UnlockedStatus() {
    }

    static UnlockedStatus getInstance() {
        return (UnlockedStatus) dispatchInstance(132555);
    }

    private static UnlockedStatus createDefault() {
        return (UnlockedStatus) dispatchInstance(245102);
    }

    public static Object dispatchInstance(int id, Object... args) {
        switch (id % (KeyProvider2.getSeed() ^ 0xED2504F1)) {
            case 2:
                return createDefault();
            case 4:
                return new DefaultUnlockedStatus();
        }
        // Unmatched remainders return null, so getInstance() can return null.
        return null;
    }
}
