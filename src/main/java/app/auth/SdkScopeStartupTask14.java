package app.auth;

import javax.inject.Inject;

public class SdkScopeStartupTask14 implements TimedTask {

    @Inject
    public SdkScopeStartupTask14() {
    }

    @Override
    public void doRun() {
    }
}
