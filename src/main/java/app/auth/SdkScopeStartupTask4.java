package app.auth;

import javax.inject.Inject;

public class SdkScopeStartupTask4 implements TimedTask {

    @Inject
    public SdkScopeStartupTask4() {
    }

    @Override
    public void doRun() {
    }
}
