package app.auth;

import javax.inject.Inject;

public class SdkScopeStartupTask7 implements TimedTask {

    @Inject
    public SdkScopeStartupTask7() {
    }

    @Override
    public void doRun() {
    }
}
