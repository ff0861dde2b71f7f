package app.auth;

import javax.inject.Inject;

public class LaunchHandler implements TimedTask {

    @Inject
    public LaunchHandler() {
    }

    @Override
    public void doRun() {
    }
}
