/*
 * A Runnable that, when run, cancels the given AccountSelectionHandlerImpl through the static
 * cancelFor, reached through a coded dispatch.
 */
package app.auth;

public final class CallbackRunnable implements Runnable {
    public final AccountSelectionHandlerImpl task;

    public CallbackRunnable(AccountSelectionHandlerImpl task) {
        this.task = task;
    }

    private Object dispatch(int code, Object... args) {
        switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1968:
                // The handler is cancelled on whatever thread executes this runnable.
                AccountSelectionHandlerImpl.cancelFor(this.task);
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void run() {
        this.dispatch(99507);
    }

    public Object dispatchWith(int code, Object... args) {
        return this.dispatch(code, args);
    }
}
