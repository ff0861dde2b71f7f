package app.auth;

import javax.inject.Inject;

public class SdkScopeStartupTask16 implements TimedTask {

    @Inject
    public SdkScopeStartupTask16() {
    }

    @Override
    public void doRun() {
    }
}
