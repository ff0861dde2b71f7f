package app.auth;

import javax.inject.Inject;

public class SecretChangeFinishTask implements TimedTask {

    @Inject
    public SecretChangeFinishTask() {
    }

    @Override
    public void doRun() {
    }
}
