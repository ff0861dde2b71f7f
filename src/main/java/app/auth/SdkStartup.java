/*
 * Runs startup checks as a TimedTask. doRun dispatches a code that, when its remainder matches,
 * first reaps finished tasks and then runs tamper detection.
 */
package app.auth;

import javax.inject.Inject;

public class SdkStartup implements TimedTask {

    @Inject
    SdkStartup() {
        // Injection constructor
    }

    @Override
    public void doRun() {
        dispatch(32470);
    }

    public Object invoke(int code, Object... options) { return dispatch(code, options); }

    private Object dispatch(int code, Object... options) {
        try {
            if (code % (SeedGenerator3.getSeed() ^ 0xED2504F1) != 0x99A) {
                return null;
            }
            TaskLauncher.reapFinishedTasks();
            TamperDetector.runDetection();
            return null;
        } catch (Throwable exception) {
            // Any Throwable, including checked ones, is rethrown unchanged through the generic
            // cast, so callers see the original exception.
            throw rethrow(exception);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
