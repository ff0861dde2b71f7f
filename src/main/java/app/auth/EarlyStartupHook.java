package app.auth;

import javax.inject.Inject;

public class EarlyStartupHook implements TimedTask {

    @Inject
    public EarlyStartupHook() {
    }

    @Override
    public void doRun() {
    }
}
