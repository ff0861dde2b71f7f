package app.auth;

import javax.inject.Inject;

public class DecryptGuard implements TimedTask {

    @Inject
    public DecryptGuard() {
    }

    @Override
    public void doRun() {
        // The guard this task runs is a hidden target; its body stays empty on this build.
    }
}
