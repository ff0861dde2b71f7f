/*
 * Timed task whose run step first reaps finished tasks through TaskLauncher, then runs
 * SecurityChecks2.verifyEnvironment, and rethrows any failure unchecked.
 */
package app.auth;

import javax.inject.Inject;

public class StartupTask implements TimedTask {

    /**
     * Initialiser.
     */
    @Inject
    StartupTask() {
    }

    private Object dispatch(int opcode, Object... args) {
        try {
            switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 2458: {
                    // Reaping runs before verification, so finished tasks are still cleared when
                    // verification then fails.
                    TaskLauncher.reapFinishedTasks();
                    SecurityChecks2.verifyEnvironment();
                    break;
                }
            }
            return null;
        } catch (Throwable $ex) {
            throw sneakyRethrow($ex);
        }
    }

    public Object invoke(int operationCode, Object... args) {
        return dispatch(operationCode, args);
    }

    @Override
    public void doRun() {
        dispatch(195035);
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }
}
