package app.auth;

import javax.inject.Inject;

public class KeyGenerationStep implements TimedTask {

    @Inject
    public KeyGenerationStep() {
    }

    @Override
    public void doRun() {
    }
}
