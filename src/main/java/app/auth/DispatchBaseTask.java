package app.auth;

import javax.inject.Inject;

public class DispatchBaseTask implements TimedTask {

    @Inject
    public DispatchBaseTask() {
    }

    @Override
    public void doRun() {
    }
}
