package app.auth;

import javax.inject.Inject;

public class PrimaryInitializer2 implements TimedTask {

    @Inject
    public PrimaryInitializer2() {
    }

    @Override
    public void doRun() {
    }
}
