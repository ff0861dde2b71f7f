package app.auth;

import javax.inject.Inject;

public class WorkerStarter implements TimedTask {

    @Inject
    public WorkerStarter() {
    }

    @Override
    public void doRun() {
    }
}
