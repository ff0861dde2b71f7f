package app.auth;

import javax.inject.Inject;

public class StartupHook3 implements TimedTask {

    @Inject
    public StartupHook3() {
    }

    @Override
    public void doRun() {
    }
}
