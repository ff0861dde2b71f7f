package app.auth;

import javax.inject.Inject;

public class SdkScopeStartupTask implements TimedTask {

    @Inject
    public SdkScopeStartupTask() {
    }

    @Override
    public void doRun() {
    }
}
