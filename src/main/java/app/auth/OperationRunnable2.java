package app.auth;

/**
 * Calls {@link DeregistrationOperation#startWithUsername} with the captured arguments.
 */
public final class OperationRunnable2 implements Runnable {
    public final DeregistrationOperation owner;
    public final String name;
    public final HttpSession callback;
    public final Runnable next;

    public OperationRunnable2(DeregistrationOperation owner, String name, HttpSession callback, Runnable next) {
        this.owner = owner;
        this.name = name;
        this.callback = callback;
        this.next = next;
    }

    // Does its work only when the selector resolves to this call site's key.
    private Object dispatch(int selector, Object... args) {
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        DeregistrationOperation.startWithUsername(owner, name, callback, next);
        return null;
    }

    @Override
    public final void run() {
        dispatch(74497);
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }
}
