package app.auth;

import javax.inject.Inject;

public class KeyGenerationTask implements TimedTask {

    @Inject
    public KeyGenerationTask() {
    }

    @Override
    public void doRun() {
    }
}
