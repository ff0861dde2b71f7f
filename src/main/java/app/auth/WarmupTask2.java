package app.auth;

import javax.inject.Inject;

public class WarmupTask2 implements TimedTask {

    @Inject
    public WarmupTask2() {
    }

    @Override
    public void doRun() {
    }
}
