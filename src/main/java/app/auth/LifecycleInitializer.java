package app.auth;

import javax.inject.Inject;

public class LifecycleInitializer implements TimedTask {

    @Inject
    LifecycleInitializer() {
    }

    @Override
    public void doRun() {
        TaskLauncher.reapFinishedTasks();
        SecurityChecks5.runChecks();
    }

}
