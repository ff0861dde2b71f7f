package app.auth;

import javax.inject.Inject;

public class SdkScopeStartupTask9 implements TimedTask {

    @Inject
    public SdkScopeStartupTask9() {
    }

    @Override
    public void doRun() {
    }
}
