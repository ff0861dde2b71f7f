/*
 * Runs as a Runnable that reports completion of its stored operation context to UafResponseHandler
 * when the slot remainder is 1968. Any other slot does nothing.
 */
package app.auth;

/**
 * Runnable that hands its operation context to {@link UafResponseHandler}.
 */
public final class TaskRunnable implements Runnable {

    public final OperationContext task;

    public TaskRunnable(final OperationContext task) {
        this.task = task;
    }

    private Object route(int slot, Object... args) {
        if (slot % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        // The context captured at construction is reported each time this branch runs, so running
        // the task twice reports it twice.
        UafResponseHandler.reportCompletion(task);
        return null;
    }

    @Override
    public final void run() {
        route(127018);
    }

    public Object dispatch(int slot, Object... args) {
        return route(slot, args);
    }
}
