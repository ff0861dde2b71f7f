/*
 * Runs as an injectable timed task: doRun sends a fixed operation code to dispatch, whose matching
 * branch reaps finished tasks and then verifies archives, while any other remainder does nothing.
 */
package app.auth;

import javax.inject.Inject;

public class Initializer implements TimedTask {
    @Inject
    Initializer() {
    }

    @Override // app.auth.TimedTask
    public void doRun() {
        dispatch(104999, new Object[0]);
    }

    private Object dispatch(int i, Object... objArr) {
        try {
            // The branch is picked by the remainder of i modulo a seed-derived divisor; the
            // handled case falls through to default and so returns null.
            switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 2458:
                    TaskLauncher.reapFinishedTasks();
                    IntegrityChecker5.verifyArchives();
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
