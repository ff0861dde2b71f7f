package app.auth;

import javax.inject.Inject;

public class KeyPairTask implements TimedTask {

    @Inject
    public KeyPairTask() {
    }

    @Override
    public void doRun() {
    }
}
