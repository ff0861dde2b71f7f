package app.auth;

import javax.inject.Inject;

public class DecryptHook implements TimedTask {

    @Inject
    public DecryptHook() {
    }

    @Override
    public void doRun() {
    }
}
