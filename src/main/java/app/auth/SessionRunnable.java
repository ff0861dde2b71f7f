/*
 * Runnable wrapper that, when run, passes its stored AbstractAuthTask to the static
 * AbstractAuthTask.cancel, so cancellation can be scheduled wherever a Runnable is accepted.
 */
package app.auth;

public final class SessionRunnable implements Runnable {
    public final AbstractAuthTask target;

    public SessionRunnable(AbstractAuthTask abstractAuthTask) {
        this.target = abstractAuthTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AbstractAuthTask.cancel(this.target);
    }
}
