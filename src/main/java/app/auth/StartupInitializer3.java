/*
 * Injectable TimedTask whose doRun routes a fixed code through dispatch. When the remainder is
 * 2458 it calls TaskLauncher.reapFinishedTasks and then ArchiveVerifier3.checkArchive, in that
 * order; other remainders do nothing.
 */
package app.auth;

import javax.inject.Inject;

public class StartupInitializer3 implements TimedTask {

    @Inject
    StartupInitializer3() {
    }

    private Object dispatch(int code, Object... args) {
        try {
            int s = code % (KeyProvider2.getSeed() ^ 0xed2504f1);
            switch (s) {
                case 2458:
                    TaskLauncher.reapFinishedTasks();
                    ArchiveVerifier3.checkArchive();
                    break;
                default: {
                    return null;
                }
            }
            return null;
        } catch (Throwable thrown) {
            // Throwables from either call pass through rethrow unwrapped, including checked ones.
            throw rethrow(thrown);
        }
    }

    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }

    @Override
    public void doRun() {
        dispatch(89993);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
