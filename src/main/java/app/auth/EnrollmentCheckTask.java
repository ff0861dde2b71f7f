package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordPolicy;

public final class EnrollmentCheckTask implements Runnable {
    public final PasswordPolicy policy;
    public final char[] password;
    public final PostingValueHolder holder;

    public EnrollmentCheckTask(PasswordPolicy policy, char[] password, PostingValueHolder holder) {
        this.policy = policy;
        this.password = password;
        this.holder = holder;
    }

    @Override
    public final void run() {
        PasswordPolicyOperation.enrollAsync(this.policy, this.password, this.holder);
    }
}
