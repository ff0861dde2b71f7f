package app.auth;

import javax.inject.Inject;

/**
 * Timed task that reaps finished tasks and then verifies integrity.
 */
public class Starter implements TimedTask {

    @Inject
    Starter() {
    }

    @Override
    public void doRun() {
        TaskLauncher.reapFinishedTasks();
        IntegrityChecker2.verifyIntegrity();
    }
}
