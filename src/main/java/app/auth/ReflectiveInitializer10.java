package app.auth;

import javax.inject.Inject;

public class ReflectiveInitializer10 implements TimedTask {

    @Inject
    public ReflectiveInitializer10() {
    }

    @Override
    public void doRun() {
    }
}
