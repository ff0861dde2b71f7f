package app.auth;

import javax.inject.Inject;

public class SdkScopeStartupTask3 implements TimedTask {

    @Inject
    public SdkScopeStartupTask3() {
    }

    @Override
    public void doRun() {
    }
}
