/*
 * Runnable that, when run, passes a password policy, a password and a result holder to
 * PasswordPolicyOperation.enrollAsync through the seed-keyed dispatch. The call is thereby
 * deferred until whatever holds the task runs it.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordPolicy;

public final class PasswordPolicyTask2
implements Runnable {
    public final PasswordPolicy policy;
    /**
     * The array is kept by reference, not copied. Changes the caller makes to it before run
     * executes are what enrollAsync receives.
     */
    public final char[] password;
    public final PostingValueHolder callback;

    private Object dispatch(int id, Object ... args) {
        int code = id % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        Object object = null;
        switch (code) {
            default: {
                return null;
            }
            case 1968: {
                PasswordPolicyOperation.enrollAsync(this.policy, this.password, this.callback);
                return object;
            }
        }
    }

    public PasswordPolicyTask2(PasswordPolicy passwordPolicy, char[] password, PostingValueHolder postingValueHolder) {
        this.policy = passwordPolicy;
        this.password = password;
        this.callback = postingValueHolder;
    }

    @Override
    public final void run() {
        this.dispatch(34481, new Object[0]);
    }

    public Object invoke(int id, Object ... args) {
        return this.dispatch(id, args);
    }
}
