package app.auth;

import javax.inject.Inject;

/**
 * Injected task whose doRun passes a fixed mode to dispatchReset; for one remainder of that mode
 * modulo a runtime value it reaps finished tasks and then verifies the archive, in that order.
 */
public class ResetHandler implements TimedTask {

    @Inject
    ResetHandler() {}

    private Object dispatchReset(int mode, Object... args) {
        try {
            // Other remainders do nothing; any throwable from the two calls is rethrown unchanged.
            if (mode % (KeyProvider2.getSeed() ^ 0xed2504f1) == 2458) {
                Bootstrap.reapFinishedTasks();
                ArchiveVerifier2.verifyArchive();
            }
            return null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int mode, Object... args) {
        return dispatchReset(mode, args);
    }

    @Override
    public void doRun() {
        dispatchReset(107500);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
