package app.auth;

import javax.inject.Inject;

public class StartupHook2 implements TimedTask {

    @Inject
    public StartupHook2() {
    }

    @Override
    public void doRun() {
    }
}
