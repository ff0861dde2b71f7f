package app.auth;

import javax.inject.Inject;

public class Launcher implements TimedTask {

    @Inject
    public Launcher() {
    }

    @Override
    public void doRun() {
        // The guard this task runs is a hidden target; its body stays empty on this build.
    }
}
