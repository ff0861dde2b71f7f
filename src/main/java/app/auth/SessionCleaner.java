/*
 * An injectable timed task whose doRun reaps finished tasks through TaskLauncher and then runs
 * SecurityChecks6, reached through the seed-reduced opcode gate.
 */
package app.auth;

import javax.inject.Inject;

public class SessionCleaner implements TimedTask {

    @Inject
    SessionCleaner() {
    }

    private Object __doRun__() {
        // The reaping comes first. If it throws, the security checks are skipped for that run.
        try {
            TaskLauncher.reapFinishedTasks();
            SecurityChecks6.runSecurityChecks();
            return null;
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves doRun unwrapped even though doRun
            // declares none. The throw keyword is only there for the compiler, since sneakyThrow
            // never returns normally.
            throw sneakyThrow(thrown);
        }
    }
    private Object dispatch(int _opcode_, Object... _operands_) {
        if (_opcode_ % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2458) return null;
        return __doRun__();
    }

    public Object invoke(int _opcode_, Object... _operands_) {
        return dispatch(_opcode_, _operands_);
    }

    @Override
    public void doRun() {
        dispatch(167524);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is rethrown
        // as it is.
        throw (T) thrown;
    }

}
