package app.auth;

import javax.inject.Inject;

public class WorkerStarter2 implements TimedTask {

    @Inject
    public WorkerStarter2() {
    }

    @Override
    public void doRun() {
    }
}
