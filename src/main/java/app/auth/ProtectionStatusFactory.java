/*
 * Creates PIN and password authenticator protection statuses. Each public method passes a fixed
 * call id to dispatch, adding the failure count and timestamp for the last-attempt-failed
 * variants. dispatch reduces the id with the shared seed-derived divisor and calls one of six
 * factories. The caller then casts the result to the requested status interface. An unmatched
 * remainder yields null, which the casts pass through unchanged.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;

public class ProtectionStatusFactory {

    private ProtectionStatusFactory() {
    }

    public static PasswordAuthenticatorProtectionStatus.Unlocked createPasswordUnlocked() { return (PasswordAuthenticatorProtectionStatus.Unlocked) dispatch(202587); }

    // Creates the status selected by the call id
    public static Object dispatch(int callId, Object... args) {
        Object status;
        switch (callId % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2:
                // Cases 2 and 3 read args[0] as Integer and args[1] as Long. The callers autobox
                // an int and a long, so any other argument types would fail these casts.
                status = FailedAttempt.create((Integer) args[0], (Long) args[1]);
                break;
            case 3:
                status = LastAttemptFailedStatus.of((Integer) args[0], (Long) args[1]);
                break;
            case 4:
                status = LockedOutStatus.getInstance();
                break;
            case 5:
                status = LockedOutState.getInstance();
                break;
            case 6:
                status = UnlockedStatus2.instance();
                break;
            case 7:
                status = UnlockedStatus.getInstance();
                break;
            default:
                return null;
        }
        return status;
    }

    public static PinAuthenticatorProtectionStatus.Unlocked createPinUnlocked() { return (PinAuthenticatorProtectionStatus.Unlocked) dispatch(147566); }

    public static PasswordAuthenticatorProtectionStatus.LockedOut createPasswordLockedOut() { return (PasswordAuthenticatorProtectionStatus.LockedOut) dispatch(57527); }

    /**
     * failureCount and timeStamp are boxed in this order, matching args[0] and args[1] in
     * dispatch.
     */
    public static PasswordAuthenticatorProtectionStatus.LastAttemptFailed createPasswordLastAttemptFailed(final int failureCount, final long timeStamp) { return (PasswordAuthenticatorProtectionStatus.LastAttemptFailed) dispatch(92539, failureCount, timeStamp); }

    public static PinAuthenticatorProtectionStatus.LastAttemptFailed createPinLastAttemptFailed(final int failureCount, final long timeStamp) { return (PinAuthenticatorProtectionStatus.LastAttemptFailed) dispatch(235097, failureCount, timeStamp); }

    public static PinAuthenticatorProtectionStatus.LockedOut createPinLockedOut() { return (PinAuthenticatorProtectionStatus.LockedOut) dispatch(192582); }
}
