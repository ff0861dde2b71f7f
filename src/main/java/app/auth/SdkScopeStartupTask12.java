package app.auth;

import javax.inject.Inject;

public class SdkScopeStartupTask12 implements TimedTask {

    @Inject
    public SdkScopeStartupTask12() {
    }

    @Override
    public void doRun() {
    }
}
