/*
 * As a timed task, each doRun call first reaps finished tasks through TaskLauncher and then runs
 * IntegrityChecker2's checks, in that order.
 */
package app.auth;

import javax.inject.Inject;

public class AppInitializer implements TimedTask {

    @Inject
    AppInitializer() {
    }

    @Override
    public void doRun() {
        TaskLauncher.reapFinishedTasks();
        IntegrityChecker2.runChecks();
    }
}
