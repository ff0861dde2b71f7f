/*
 * Runs an AbstractAuthTask: the task is handed to AbstractAuthTask.start each time run is called,
 * provided the id-based selector check in invoke lets the call through.
 */
package app.auth;

public final class CleanupTask3 implements Runnable {
    public final AbstractAuthTask task;

    public CleanupTask3(AbstractAuthTask authTask) {
        this.task = authTask;
    }

    // Runs the task only when the runtime selector matches.
    private Object invoke(int id, Object... args) {
        if (id % (DispatchSeed.get() ^ 0xed2504f1) != 1968) {
            return null;
        }
        AbstractAuthTask.start(this.task);
        return null;
    }

    @Override
    public final void run() {
        invoke(197046);
    }

    public Object dispatch(int id, Object... args) {
        return invoke(id, args);
    }
}
