/*
 * Adapts a PostingValueHolder to Runnable, so each run calls postPending on the wrapped holder.
 */
package app.auth;

public final class ActionRunnable implements Runnable {
    public final PostingValueHolder action;

    public ActionRunnable(PostingValueHolder action) {
        this.action = action;
    }

    @Override
    public final void run() {
        action.postPending();
    }
}
