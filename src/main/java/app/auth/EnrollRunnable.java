/*
 * Captures an owner operation, a password, an HttpSession and a completion Runnable so that
 * DeregistrationOperation.startWithAaid can be run later as a Runnable with exactly these values.
 */
package app.auth;

public final class EnrollRunnable implements Runnable {
    public final DeregistrationOperation owner;
    public final String password;
    public final HttpSession config;
    /**
     * Handed on unchanged to startWithAaid; this class never runs it itself.
     */
    public final Runnable callback;

    public EnrollRunnable(DeregistrationOperation owner, String password, HttpSession config, Runnable callback) {
        this.owner = owner;
        this.password = password;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public final void run() {
        dispatch(1968);
    }

    public Object invoke(int i, Object... args) {
        return dispatch(i, args);
    }

    private Object dispatch(int i, Object... args) {
        // The selector 1968 is reduced modulo a seed-derived divisor before matching, so run
        // reaches startWithAaid only when that remainder is itself 1968.
        switch (i % (int) (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 1968:
                DeregistrationOperation.startWithAaid(this.owner, this.password, this.config, this.callback);
                return null;

            default:
                return null;
        }
    }
}
