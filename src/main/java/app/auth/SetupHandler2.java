package app.auth;

import javax.inject.Inject;

public class SetupHandler2 implements TimedTask {

    @Inject
    public SetupHandler2() {
    }

    @Override
    public void doRun() {
    }
}
