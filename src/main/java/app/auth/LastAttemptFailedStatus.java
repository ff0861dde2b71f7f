/*
 * Base type for the PIN "last attempt failed" protection status. The static methods of and create
 * route through dispatchStatic. One branch unboxes the retry count and cooldown and builds a
 * PinRetryStatus. The other unboxes them for create, which re-enters the dispatcher with its own
 * key.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;

public abstract class LastAttemptFailedStatus implements PinAuthenticatorProtectionStatus.LastAttemptFailed {
    protected LastAttemptFailedStatus() {}

    private static LastAttemptFailedStatus create(int retriesLeft, long cooldownSeconds) {
        return (LastAttemptFailedStatus) dispatchStatic(225094, Integer.valueOf(retriesLeft), Long.valueOf(cooldownSeconds));
    }

    public static Object dispatchStatic(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2:
                // The auto-unboxing here throws NullPointerException if either argument is null,
                // and a wrong type throws ClassCastException.
                return create((Integer) objArr[0], (Long) objArr[1]);
            case 4:
                return new PinRetryStatus(((Integer) objArr[0]).intValue(), ((Long) objArr[1]).longValue());
            default:
                return null;
        }
    }

    static LastAttemptFailedStatus of(int retriesLeft, long cooldownSeconds) {
        return (LastAttemptFailedStatus) dispatchStatic(155064, Integer.valueOf(retriesLeft), Long.valueOf(cooldownSeconds));
    }
}
