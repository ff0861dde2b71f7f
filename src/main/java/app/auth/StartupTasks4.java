package app.auth;

import javax.inject.Inject;

public class StartupTasks4 implements TimedTask {

    @Inject
    public StartupTasks4() {
    }

    @Override
    public void doRun() {
    }
}
