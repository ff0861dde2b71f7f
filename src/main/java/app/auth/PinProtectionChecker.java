/*
 * Supplies the PIN-specific pieces of AbstractAuthOperation. LastAttemptFailed counts as
 * temporarily blocked and carries its cool-down seconds, LockedOut counts as locked out, and two
 * PIN-change recoverable errors are provided. The Object-typed overrides cast their argument and
 * delegate to typed helpers; invoke offers both inlined and delegating selectors for the same
 * checks and hands unknown selectors to the parent.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RecoverableError;
import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.pin.PinChangeRecoverableError;

public class PinProtectionChecker extends AbstractAuthOperation {

    /**
     * The parent takes the timeout provider before the task runner, the reverse of this
     * constructor's parameter order.
     */
    public PinProtectionChecker(PinOperations pinOperations, UrlResolver urlHandler, TokenStore prefsStore, CryptoHelper cryptoHelper, TaskRunner taskRunner, TimeoutProvider noOpTimeoutHandler) {
        super(pinOperations, urlHandler, prefsStore, cryptoHelper, noOpTimeoutHandler, taskRunner);
    }

    @Override
    public boolean isTemporarilyBlocked(Object status) {
        // A non-PinAuthenticatorProtectionStatus argument throws ClassCastException, while null
        // passes the cast and yields false.
        return canRetry((PinAuthenticatorProtectionStatus) status);
    }

    @Override
    public boolean isLockedOut(Object status) {
        return needsReset((PinAuthenticatorProtectionStatus) status);
    }

    @Override
    public long getLockoutRemaining(Object status) {
        return getCoolDownSeconds((PinAuthenticatorProtectionStatus) status);
    }

    @Override
    protected RecoverableError newRecoverableError() {
        // The recoverable error is the old-PIN-equals-new-PIN error and the access-denied error is
        // the invalid-PIN error, each built through an overridable getter.
        return getChangeError();
    }

    @Override
    protected RecoverableError newAccessDeniedError() {
        return getPinChangeError();
    }

    protected PinChangeRecoverableError getChangeError() {
        return OldPinEqualsNewPinError.create();
    }

    protected PinChangeRecoverableError getPinChangeError() {
        return InvalidPinError.create();
    }

    public boolean canRetry(PinAuthenticatorProtectionStatus status) {
        return status instanceof PinAuthenticatorProtectionStatus.LastAttemptFailed;
    }

    public boolean needsReset(PinAuthenticatorProtectionStatus status) {
        return status instanceof PinAuthenticatorProtectionStatus.LockedOut;
    }

    public long getCoolDownSeconds(PinAuthenticatorProtectionStatus status) {
        // Any status other than LastAttemptFailed, including LockedOut and null, reports 0
        // seconds.
        return status instanceof PinAuthenticatorProtectionStatus.LastAttemptFailed
                ? ((PinAuthenticatorProtectionStatus.LastAttemptFailed) status).coolDownTimeInSeconds()
                : 0;
    }

    // Dispatches by selector code; codes not handled here go to the parent.
    @Override
    public Object invoke(int code, Object... args) {
        final int selector = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (selector) {
            // Cases 1 to 5 repeat the logic inline, so overriding getChangeError,
            // getPinChangeError, getCoolDownSeconds, canRetry or needsReset changes cases 9, 10,
            // 13, 15 and 16 but not these.
            case 1:
                return InvalidPinError.create();
            case 2:
                return OldPinEqualsNewPinError.create();
            case 3: {
                PinAuthenticatorProtectionStatus status = (PinAuthenticatorProtectionStatus) args[0];
                return status instanceof PinAuthenticatorProtectionStatus.LastAttemptFailed
                        ? ((PinAuthenticatorProtectionStatus.LastAttemptFailed) status).coolDownTimeInSeconds()
                        : 0L;
            }
            case 4:
                return (PinAuthenticatorProtectionStatus) args[0] instanceof PinAuthenticatorProtectionStatus.LastAttemptFailed;
            case 5:
                return (PinAuthenticatorProtectionStatus) args[0] instanceof PinAuthenticatorProtectionStatus.LockedOut;
            case 9:
                return getPinChangeError();
            case 10:
                return getChangeError();
            case 13:
                return getCoolDownSeconds((PinAuthenticatorProtectionStatus) args[0]);
            case 15:
                return canRetry((PinAuthenticatorProtectionStatus) args[0]);
            case 16:
                return needsReset((PinAuthenticatorProtectionStatus) args[0]);
            default:
                return super.invoke(selector, args);
        }
    }
}
