/*
 * A Runnable that calls FingerprintVerificationWrapper.completeFor on the wrapper it was built
 * with, provided the opcode remainder matches.
 */
package app.auth;

public final class SyncRunner implements Runnable {

    /**
     * Fixed at construction, so repeated run calls pass the same wrapper each time.
     */
    public final FingerprintVerificationWrapper engine;

    public SyncRunner(FingerprintVerificationWrapper engine) {
        this.engine = engine;
    }

    private Object dispatchRun(int opcode, Object... args) {
        int modulo = opcode % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (modulo) {

        case 1968:
            FingerprintVerificationWrapper.completeFor(engine);
            return null;

        default:
            return null;
        }
    }

    @Override
    public final void run() {
        dispatchRun(149527);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchRun(opcode, args);
    }

}
