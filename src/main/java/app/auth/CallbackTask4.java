/*
 * Runnable that captures an owner, a label, a session and a callback at construction and, when run
 * or invoked with the matching selector, forwards all four unchanged to
 * DeregistrationOperation.startWithProvider.
 */
package app.auth;

public final class CallbackTask4 implements Runnable {
    public final DeregistrationOperation owner;

    public final String label;

    public final HttpSession handler;

    public final Runnable callback;

    @Override
    public final void run() {
        DeregistrationOperation.startWithProvider(this.owner, this.label, this.handler, this.callback);
    }

    public CallbackTask4(DeregistrationOperation deregistrationOperation, String str, HttpSession httpSession, Runnable runnable) {
        this.owner = deregistrationOperation;
        this.label = str;
        this.handler = httpSession;
        this.callback = runnable;
    }

    // Selector 1968 runs the task; every other code does nothing.
    public Object invoke(int code, Object... args) {
        // The code is first reduced modulo a seed-derived value, so only the remainder is compared
        // with 1968.
        if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        run();
        return null;
    }
}
