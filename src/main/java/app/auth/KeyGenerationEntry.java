package app.auth;

import javax.inject.Inject;

public class KeyGenerationEntry implements TimedTask {

    @Inject
    public KeyGenerationEntry() {
    }

    @Override
    public void doRun() {
    }
}
