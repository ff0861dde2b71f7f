package app.auth;

import javax.inject.Inject;

public class DecryptGuard implements TimedTask {

    @Inject
    public DecryptGuard() {
    }

    @Override
    public void doRun() {
    }
}
