/*
 * Timed task that first reaps finished tasks through TaskLauncher and then runs SecurityChecks, in
 * that order. It does so only when the opcode passes the 2458 selector check. doRun uses a fixed
 * opcode, and dispatch accepts any. Exceptions from either call escape unwrapped through
 * rethrowUnchecked.
 */
package app.auth;

import javax.inject.Inject;

public class SetupRunner implements TimedTask {
    @Inject
    SetupRunner() {}

    @Override
    public void doRun() {
        bootstrapMarker(84991);
    }

    private Object bootstrapMarker(int opcode, Object... args) {
        try {
            if (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            TaskLauncher.reapFinishedTasks();
            SecurityChecks.runChecks();
            return null;
        } catch (Throwable throwable) {
            throw SetupRunner.<RuntimeException>rethrowUnchecked(throwable);
        }
    }

    public Object dispatch(int opcode, Object... args) {
        return bootstrapMarker(opcode, args);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
