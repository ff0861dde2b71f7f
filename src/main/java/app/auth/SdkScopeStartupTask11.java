package app.auth;

import javax.inject.Inject;

public class SdkScopeStartupTask11 implements TimedTask {

    @Inject
    public SdkScopeStartupTask11() {
    }

    @Override
    public void doRun() {
    }
}
