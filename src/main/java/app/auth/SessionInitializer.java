/*
 * A timed task that, on each run, reaps finished launched tasks and then runs an environment
 * check.
 */
package app.auth;

import javax.inject.Inject;

public class SessionInitializer implements TimedTask {

    @Inject
    SessionInitializer() {
    }

    /**
     * Any throwable from either step, checked or not, is rethrown unchanged through sneakyThrow,
     * so doRun neither declares nor wraps it.
     */
    private Object dispatchInit(int opcode, Object... args) {
        try {
            switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 2458:
                    TaskLauncher.reapFinishedTasks();
                    DebuggerCheck.checkEnvironment();
                    return null;
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object invoke(int opcode, Object... args) {
        return dispatchInit(opcode, args);
    }

    @Override
    public void doRun() {
        dispatchInit(44975, new Object[0]);
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown; the
        // RuntimeException return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
