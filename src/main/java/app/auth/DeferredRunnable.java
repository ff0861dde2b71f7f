/*
 * Runnable wrapper that, when run, passes its stored AbstractAuthTask to the static
 * AbstractAuthTask.cancel.
 */
package app.auth;

public final class DeferredRunnable implements Runnable {
    public final AbstractAuthTask task;

    public DeferredRunnable(AbstractAuthTask abstractAuthTask) {
        this.task = abstractAuthTask;
    }

    @Override
    public final void run() {
        AbstractAuthTask.cancel(this.task);
    }
}
