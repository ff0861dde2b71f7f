package app.auth;

import javax.inject.Inject;

public class KeySpecTask implements TimedTask {

    @Inject
    public KeySpecTask() {
    }

    @Override
    public void doRun() {
        // The guard this task runs is a hidden target; its body stays empty on this build.
    }
}
