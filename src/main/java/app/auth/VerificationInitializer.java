/*
 * Injectable TimedTask whose run step, when its code reaches the branch, reaps finished tasks
 * through TaskLauncher and then runs ArchiveVerifier10's verification. Any Throwable is rethrown
 * unchanged, so checked exceptions can leave doRun without being declared.
 */
package app.auth;

import javax.inject.Inject;

public class VerificationInitializer implements TimedTask {

    @Inject
    VerificationInitializer() {
    }

    private Object dispatchTask(int a, Object... p) {
        try {
            switch (a % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
                case 2458:
                    TaskLauncher.reapFinishedTasks();
                    ArchiveVerifier10.runVerification();
                    return null;
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself; the outer throw exists only so the compiler sees the
            // method end here.
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatch(int a, Object... p) {
        return dispatchTask(a, p);
    }

    @Override
    public void doRun() {
        dispatchTask(19965);
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
