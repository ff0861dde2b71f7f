package app.auth;

import javax.inject.Inject;

public class SdkScopeStartupTask10 implements TimedTask {

    @Inject
    public SdkScopeStartupTask10() {
    }

    @Override
    public void doRun() {
    }
}
