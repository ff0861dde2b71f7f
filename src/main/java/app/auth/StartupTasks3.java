package app.auth;

import javax.inject.Inject;

public class StartupTasks3 implements TimedTask {

    @Inject
    public StartupTasks3() {
    }

    @Override
    public void doRun() {
        // The guard this task runs is a hidden target; its body stays empty on this build.
    }
}
