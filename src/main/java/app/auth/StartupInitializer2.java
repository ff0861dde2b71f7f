/*
 * Runs as an injectable TimedTask. When the opcode remainder matches, doRun calls
 * Bootstrap.reapFinishedTasks first and then IntegrityChecker4.verifyArchives.
 */
package app.auth;

import javax.inject.Inject;

public class StartupInitializer2 implements TimedTask {

    @Inject
    StartupInitializer2() {
    }

    private Object dispatchInit(int opcode, Object... args) throws Throwable {
        int variant = opcode % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (variant) {

        case 2458:
            Bootstrap.reapFinishedTasks();
            IntegrityChecker4.verifyArchives();
            return null;

        default:
            return null;
        }
    }

    public Object dispatch(int opcode, Object... args) {
        try {
            return dispatchInit(opcode, args);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void doRun() {
        try {
            // Any Throwable from either call escapes unwrapped through rethrow, so a failure in
            // the first call skips the second.
            dispatchInit(112502);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
