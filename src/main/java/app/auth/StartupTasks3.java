package app.auth;

import javax.inject.Inject;

public class StartupTasks3 implements TimedTask {

    @Inject
    public StartupTasks3() {
    }

    @Override
    public void doRun() {
    }
}
