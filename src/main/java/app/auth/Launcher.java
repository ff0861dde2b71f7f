package app.auth;

import javax.inject.Inject;

public class Launcher implements TimedTask {

    @Inject
    public Launcher() {
    }

    @Override
    public void doRun() {
    }
}
