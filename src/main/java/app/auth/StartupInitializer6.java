/*
 * Runs a startup step that calls TaskLauncher.reapFinishedTasks and then
 * IntegrityChecker2.runChecks when its seed-reduced opcode selects that branch.
 */
package app.auth;

import javax.inject.Inject;

/**
 * Injectable {@link TimedTask} whose run step calls two static helpers.
 */
public class StartupInitializer6 implements TimedTask {
    @Inject
    StartupInitializer6() {
    }

    @Override
    public void doRun() {
        dispatchInit(107500);
    }

    private Object dispatchInit(int opcode, Object... a) {
        int b = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        switch (b) {
            case 2458: {
                // Tasks are reaped before the checks run; other remainders do nothing.
                TaskLauncher.reapFinishedTasks();
                IntegrityChecker2.runChecks();
                return null;
            }
            default:
                return null;
        }
    }

    public Object dispatch(int opcode, Object... a) {
        return dispatchInit(opcode, a);
    }
}
