package app.auth;

import javax.inject.Inject;

public class ThreadLauncher implements TimedTask {

    @Inject
    public ThreadLauncher() {
    }

    @Override
    public void doRun() {
    }
}
