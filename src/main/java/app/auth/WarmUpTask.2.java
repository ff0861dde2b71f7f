/*
 * Injectable TimedTask whose doRun routes to dispatchInternal case 2458. That case calls
 * TaskLauncher.reapFinishedTasks and then ZipIntegrityVerifier.verifyZipEntries. Any throwable
 * from either call leaves doRun unchecked through sneakyThrow.
 */
package app.auth;

import javax.inject.Inject;

public class WarmUpTask implements TimedTask {

    @Inject
    WarmUpTask() {
    }

    private Object dispatchInternal(int callOrdinal, Object... args) {
        try {
            switch (callOrdinal % (Permutation.nextInt() ^ 0xed2504f1)) {
                case 2458:
                    // The order is fixed, so if reaping throws, the zip verification is skipped.
                    TaskLauncher.reapFinishedTasks();
                    ZipIntegrityVerifier.verifyZipEntries();
                    break;
            }
            return null;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public Object dispatch(int callOrdinal, Object... args) {
        return dispatchInternal(callOrdinal, args);
    }

    @Override
    public void doRun() {
        dispatchInternal(202538);
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erased cast: the original throwable escapes unchanged without being declared.
        throw (T) thrown;
    }
}
