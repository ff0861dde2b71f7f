package app.auth;

import javax.inject.Inject;

public class ReflectionRunner implements TimedTask {

    @Inject
    public ReflectionRunner() {
    }

    @Override
    public void doRun() {
    }
}
