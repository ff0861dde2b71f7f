package app.auth;

import javax.inject.Inject;

public class StartupManager implements TimedTask {

    @Inject
    public StartupManager() {
    }

    @Override
    public void doRun() {
    }
}
