package app.auth;

import javax.inject.Inject;

public class SecondaryInitializer2 implements TimedTask {

    @Inject
    public SecondaryInitializer2() {
    }

    @Override
    public void doRun() {
    }
}
