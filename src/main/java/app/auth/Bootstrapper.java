package app.auth;

import javax.inject.Inject;

/**
 * Timed task that reaps finished tasks and then runs the integrity check.
 */
public class Bootstrapper implements TimedTask {

    @Inject
    Bootstrapper() {
    }

    @Override
    public void doRun() {
        TaskLauncher.reapFinishedTasks();
        IntegrityChecker12.check();
    }
}
