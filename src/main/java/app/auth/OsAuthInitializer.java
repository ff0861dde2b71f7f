/*
 * A timed task whose doRun step calls TaskLauncher.reapFinishedTasks and then
 * IntegrityChecker12.verify, in that order, through runInternal.
 */
package app.auth;

import javax.inject.Inject;

public class OsAuthInitializer implements TimedTask {
    @Inject
    OsAuthInitializer() {
    }

    private Object runInternal(int opcode, Object... args) {
        try {
            switch (opcode % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
                case 2458:
                    TaskLauncher.reapFinishedTasks();
                    IntegrityChecker12.verify();
                    return null;
                default:
                    return null;
            }
        } catch (Throwable throwable) {
            // Any throwable, checked or not, propagates unchanged and unwrapped, so callers of
            // doRun see the original exception.
            throw rethrow(throwable);
        }
    }

    public Object execute2(int opcode, Object... args) {
        return runInternal(opcode, args);
    }

    @Override
    public void doRun() {
        runInternal(69985);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
