/*
 * Runnable that, when run, passes its stored owner and callback to OperationOutcome.setSuccess, so
 * the success notification can be queued anywhere a Runnable is accepted. The call happens only
 * when the fixed id's remainder equals 1968.
 */
package app.auth;

public final class CallbackRunner2 implements Runnable {

    public final OperationOutcome owner;

    public final AuthenticatorResult2 callback;

    public CallbackRunner2(OperationOutcome owner, AuthenticatorResult2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    private Object dispatch2(int id, Object... args) {
        if (id % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        OperationOutcome.setSuccess(this.owner, this.callback);
        return null;
    }

    @Override
    public final void run() {
        this.dispatch2(87002);
    }

    public Object dispatch(int id, Object... args) {
        return this.dispatch2(id, args);
    }
}
