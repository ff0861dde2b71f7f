/*
 * Timed startup task that, when run, requests garbage collection and then verifies the archive, as
 * long as its fixed code maps to remainder 2458.
 */
package app.auth;

import javax.inject.Inject;

public class StartupHook implements TimedTask {

    /**
     * No-argument constructor marked for dependency injection, so an injector can create the hook.
     */
    @Inject
    StartupHook() {
    }

    @Override
    public void doRun() {
        create(77488);
    }

    private Object create(int code, Object... inputs) {
        try {
            // Any remainder other than 2458 skips both steps and returns null.
            if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) {
                return null;
            }
            RuntimeUtils.runGC();
            ArchiveVerifier11.verifyArchive();
            return null;
        } catch (Throwable e) {
            // Anything thrown by verifyArchive, checked or not, is passed on unwrapped to whatever
            // runs the task.
            throw rethrow(e);
        }
    }

    public Object run(int code, Object... inputs) {
        return create(code, inputs);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
