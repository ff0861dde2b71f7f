package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordPolicy;

public final class PasswordPolicyTask
        implements Runnable {
    public final PasswordPolicy policy;
    public final char[] password;
    public final PostingValueHolder callback;

    @Override
    public final void run() {
        this.runTask(117014, new Object[0]);
    }

    private Object runTask(int selector, Object... args) {
        int r = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (r) {
            case 1968: {
                PasswordPolicyOperation.changeAsync(this.policy, this.password, this.callback);
                return null;
            }
            default: {
                return null;
            }
        }
    }

    public Object dispatch(int selector, Object... args) {
        return this.runTask(selector, args);
    }

    public PasswordPolicyTask(PasswordPolicy policy, char[] password, PostingValueHolder callback) {
        this.policy = policy;
        this.password = password;
        this.callback = callback;
    }
}
