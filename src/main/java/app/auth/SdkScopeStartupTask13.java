package app.auth;

import javax.inject.Inject;

public class SdkScopeStartupTask13 implements TimedTask {

    @Inject
    public SdkScopeStartupTask13() {
    }

    @Override
    public void doRun() {
    }
}
