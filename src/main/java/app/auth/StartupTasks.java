/*
 * Startup task that reaps finished tasks through TaskLauncher and then runs the EnvironmentProbe
 * integrity scan, in that order. The static run creates a fresh instance for each call. Any
 * throwable from either step is rethrown unchecked by rethrow.
 */
package app.auth;

import javax.inject.Inject;

public class StartupTasks implements TimedTask {

    @Inject
    StartupTasks() {
    }

    public static void run() {
        new StartupTasks().doRun();
    }

    @Override
    public void doRun() {
        dispatchStartup(115003);
    }

    private Object dispatchStartup(int state, Object... args) {
        try {
            switch (state % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
                case 2458:
                    // Reaping runs first, so if it throws, the integrity scan is skipped.
                    TaskLauncher.reapFinishedTasks();
                    EnvironmentProbe.runIntegrityScan();
                    return null;
            }
            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public Object dispatch(int state, Object... data) {
        return dispatchStartup(state, data);
    }

    /**
     * The unchecked cast to T lets checked throwables leave dispatchStartup without a throws
     * clause; this method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
