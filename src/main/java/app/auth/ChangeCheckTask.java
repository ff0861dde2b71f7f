package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordPolicy;

public final class ChangeCheckTask implements Runnable {
    public final PasswordPolicy policy;
    public final char[] password;
    public final PostingValueHolder holder;

    public ChangeCheckTask(PasswordPolicy policy, char[] password, PostingValueHolder holder) {
        this.policy = policy;
        this.password = password;
        this.holder = holder;
    }

    @Override
    public final void run() {
        PasswordPolicyOperation.changeAsync(this.policy, this.password, this.holder);
    }
}
