/*
 * Injectable TimedTask whose doRun first reaps finished tasks through TaskLauncher and then runs
 * IntegrityChecks.verifyEnvironment, in that order.
 */
package app.auth;

import javax.inject.Inject;

public class SessionInitializer3 implements TimedTask {

    @Inject
    SessionInitializer3() {
    }

    private Object dispatch(int op,Object... args) {
        // Any throwable, checked or not, leaves unchanged through rethrowUnchecked, without a
        // throws clause on this method.
        try {
            Object result = null;

            switch (op % (DispatchSeed.value() ^ 0xed2504f1)) {
                case 2458:
                    TaskLauncher.reapFinishedTasks();
                    IntegrityChecks.verifyEnvironment();
                    break;
            }

            return result;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void doRun() {
        dispatch(195035);
    }

    public Object invoke(int op,Object... args) {
        return dispatch(op,args);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is and
        // this method never returns.
        throw (T) thrown;
    }
}
