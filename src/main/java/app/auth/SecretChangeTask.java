package app.auth;

import javax.inject.Inject;

public class SecretChangeTask implements TimedTask {

    @Inject
    public SecretChangeTask() {
    }

    @Override
    public void doRun() {
    }
}
