package app.auth;

import javax.inject.Inject;

public class PrewarmTask implements TimedTask {

    @Inject
    public PrewarmTask() {
    }

    @Override
    public void doRun() {
    }
}
