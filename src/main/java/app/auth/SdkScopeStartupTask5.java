package app.auth;

import javax.inject.Inject;

public class SdkScopeStartupTask5 implements TimedTask {

    @Inject
    public SdkScopeStartupTask5() {
    }

    @Override
    public void doRun() {
    }
}
