/*
 * Runs a timed task. When its slot matches, it first reaps finished tasks and then reports
 * tampering. Any throwable from those two calls is rethrown unchecked.
 */
package app.auth;

import javax.inject.Inject;

public class AuthInitializer implements TimedTask {

    @Inject
    AuthInitializer() {
        // nothing to do
    }

    private Object route(int slot, Object... args) {
        try {
            // A slot whose remainder under the seed-derived divisor is not 2458 does nothing and
            // returns null.
            if (slot % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            TaskLauncher.reapFinishedTasks();
            RootChecker.reportTampering();
            return null;
        } catch (Throwable thrown) {
            // Checked exceptions from the two calls leave through sneakyThrow without being
            // declared. The throw keyword here only satisfies the compiler, since sneakyThrow
            // itself always throws.
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int slot, Object... args) {
        return route(slot, args);
    }

    @Override
    public void doRun() {
        route(77488);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
