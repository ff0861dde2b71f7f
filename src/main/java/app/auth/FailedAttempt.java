package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus;

public abstract class FailedAttempt implements PasswordAuthenticatorProtectionStatus.LastAttemptFailed {

    protected FailedAttempt() {
    }

    static FailedAttempt create(int remainingRetries, long coolDownTimeInSeconds) {
        return new AttemptFailedStatus(remainingRetries, coolDownTimeInSeconds);
    }
}
