package app.auth;

import javax.inject.Inject;

public class SetupHandler implements TimedTask {

    @Inject
    public SetupHandler() {
    }

    @Override
    public void doRun() {
    }
}
