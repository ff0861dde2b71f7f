package app.auth;

import javax.inject.Inject;

public class SdkScopeStartupTask15 implements TimedTask {

    @Inject
    public SdkScopeStartupTask15() {
    }

    @Override
    public void doRun() {
    }
}
