package app.auth;

import javax.inject.Inject;

public class LaunchTask implements TimedTask {

    @Inject
    public LaunchTask() {
    }

    @Override
    public void doRun() {
    }
}
