package app.auth;

import javax.inject.Inject;

public class KeyGeneratorSetupTask implements TimedTask {

    @Inject
    public KeyGeneratorSetupTask() {
    }

    @Override
    public void doRun() {
    }
}
