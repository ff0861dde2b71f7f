/*
 * An injectable timed task. Its run step calls TaskLauncher.reapFinishedTasks and then
 * IntegrityChecker9.runIntegrityCheck, in that order. doRun passes a fixed opcode to invoke, which
 * chooses the branch by the opcode's remainder modulo a seed-derived value. Any other remainder
 * does nothing and returns null.
 */
package app.auth;

import javax.inject.Inject;

public class SdkInitializer implements TimedTask {

    @Inject
    SdkInitializer() {
        // default constructor
    }

    private Object invoke(int opcode, Object... args) {
        try {
            switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 2458: {
                    TaskLauncher.reapFinishedTasks();
                    IntegrityChecker9.runIntegrityCheck();
                    return null;
                }

            }
            return null;
        } catch (Throwable thrown) {
            // Any Throwable from the two calls, checked ones included, propagates unwrapped to the
            // caller of doRun or dispatch.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void doRun() {
        invoke(155019, new Object[0]);
    }

    /**
     * Gives outside callers the same switch, so the branch taken is governed by the same remainder
     * rule as doRun.
     */
    public Object dispatch(int opcode, Object... args) {
        return invoke(opcode, args);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
