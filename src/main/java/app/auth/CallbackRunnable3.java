/*
 * When its branch is reached, runs the deferred failure of an out-of-band operation by passing the
 * stored operation and exception to OutOfBandOperations.failAuthentication. runTask takes the id
 * modulo a seed-derived value, and any other remainder does nothing and returns null.
 */
package app.auth;

public final class CallbackRunnable3 implements Runnable {
    public final OutOfBandAuthenticationOperation operation;
    public final FidoException exception;

    public CallbackRunnable3(OutOfBandAuthenticationOperation operation, FidoException ex) {
        this.operation = operation;
        this.exception = ex;
    }

    private Object runTask(int methodId, Object... args) {
        if (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1) == 1968) {
            OutOfBandOperations.failAuthentication(this.operation, this.exception);
        }
        return null;
    }

    @Override
    public final void run() {
        runTask(149527);
    }

    public Object invoke(int methodId, Object... args) {
        return runTask(methodId, args);
    }
}
