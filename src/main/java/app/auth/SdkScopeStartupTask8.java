package app.auth;

import javax.inject.Inject;

public class SdkScopeStartupTask8 implements TimedTask {

    @Inject
    public SdkScopeStartupTask8() {
    }

    @Override
    public void doRun() {
    }
}
