/*
 * A Runnable that, when its code reaches the branch, passes its stored operation and result to
 * FingerprintVerificationOperation.notifyFailure. Otherwise running it does nothing.
 */
package app.auth;

public final class CallbackRunner4 implements Runnable {

    public final FingerprintVerificationOperation owner;
    public final AuthenticatorResult2 callback;

    public CallbackRunner4(FingerprintVerificationOperation outer, AuthenticatorResult2 res) {
        owner = outer;
        callback = res;
    }

    private Object dispatchRun(int a, Object... p) {
        switch (a % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1968:
                FingerprintVerificationOperation.notifyFailure(owner, callback);
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void run() {
        dispatchRun(6970);
    }

    public Object dispatch(int a, Object... p) {
        return dispatchRun(a, p);
    }
}
