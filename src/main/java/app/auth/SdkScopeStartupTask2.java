package app.auth;

import javax.inject.Inject;

public class SdkScopeStartupTask2 implements TimedTask {

    @Inject
    public SdkScopeStartupTask2() {
    }

    @Override
    public void doRun() {
    }
}
