/*
 * Timed task whose run calls TaskLauncher.reapFinishedTasks and then
 * IntegrityVerifier.verifyArchive, in that order.
 */
package app.auth;

import javax.inject.Inject;

public class StartupTask2 implements TimedTask {
    @Inject
    StartupTask2() {
    }

    @Override
    public void doRun() {
        TaskLauncher.reapFinishedTasks();
        IntegrityVerifier.verifyArchive();
    }
}
