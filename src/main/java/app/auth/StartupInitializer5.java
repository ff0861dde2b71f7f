/*
 * Injectable startup task whose doRun sends a fixed code to a seed-keyed dispatcher. The matching
 * case reaps finished tasks and then verifies checksums, in that order, and any other index does
 * nothing. Any throwable from these steps is rethrown unchanged.
 */
package app.auth;

import javax.inject.Inject;

public class StartupInitializer5 implements TimedTask {

    @Inject
    StartupInitializer5() {
    }

    @Override
    public void doRun() {
        dispatch2(84991);
    }

    public Object dispatch(int code, Object... args) {
        return dispatch2(code, args);
    }

    // Routes each call by its code reduced modulo the runtime seed.
    private Object dispatch2(int code, Object... args) {
        try {
            int index = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            switch (index) {
                case 2458: {
                    TaskLauncher.reapFinishedTasks();
                    IntegrityChecker8.verifyChecksums();
                    return null;
                }

                default: {
                    return null;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to the type parameter lets checked exceptions pass without being declared or
     * wrapped. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
