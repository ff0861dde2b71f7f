package app.auth;

import javax.inject.Inject;

public class SdkScopeStartupTask6 implements TimedTask {

    @Inject
    public SdkScopeStartupTask6() {
    }

    @Override
    public void doRun() {
    }
}
