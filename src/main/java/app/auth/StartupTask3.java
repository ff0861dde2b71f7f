/*
 * When the key matches, both steps run in handleCall's switch in a fixed order, reaping first and
 * the integrity check second.
 */
package app.auth;

import javax.inject.Inject;

/**
 * TimedTask that runs {@link TaskLauncher#reapFinishedTasks()} and
 * {@link DigestTableLoader#runIntegrityCheck()}.
 */
public class StartupTask3 implements TimedTask {

    @Inject
    public StartupTask3() {
    }

    @Override
    public void doRun() {
        handleCall(230049);
    }

    private Object handleCall(int callCode, Object... params) {
        try {
            int gate = KeyProvider2.getSeed() ^ 0xed2504f1;
            int key = callCode % gate;
            switch (key) {
                // doRun
                case 2458:
                    TaskLauncher.reapFinishedTasks();
                    // This step runs only if reaping returns normally; an exception from reaping
                    // skips it.
                    DigestTableLoader.runIntegrityCheck();
            }
            return null;
        } catch (Throwable thrown) {
            // sneakyThrow throws the original Throwable unchanged; the return type exists only so
            // that this line compiles as a throw statement.
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int callCode, Object... params) {
        return handleCall(callCode, params);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
