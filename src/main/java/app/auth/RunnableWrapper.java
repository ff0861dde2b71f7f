/*
 * Runnable whose run hands the stored delegate to ScheduledExecutor.executeLogged rather than
 * calling it directly.
 */
package app.auth;

public final class RunnableWrapper implements Runnable {
    public final Runnable delegate;

    public RunnableWrapper(final Runnable delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        ScheduledExecutor.executeLogged(this.delegate);
    }
}
