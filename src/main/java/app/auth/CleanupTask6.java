/*
 * When run, passes a fixed code to its dispatcher, where case 1968 calls
 * AbstractAuthTask.onUserLockout with the owning task. The invoke method reaches the same
 * dispatcher with any code, and the result is always null.
 */
package app.auth;

public final class CleanupTask6 implements Runnable {
    public final AbstractAuthTask owner;

    public CleanupTask6(AbstractAuthTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.dispatch149529(149527, new Object[0]);
    }

    private Object dispatch149529(int code, Object[] args) {
        int seed = SeedGenerator3.getSeed() ^ 0xed2504f1;
        int op = code % seed;
        switch (op) {
            case 1968:
                AbstractAuthTask.onUserLockout(this.owner);
                break;
            default:
                return null;
        }
        return null;
    }

    public Object invoke(int code, Object... params) {
        return this.dispatch149529(code, params);
    }
}
