package app.auth;

import javax.inject.Inject;

public class EncryptionFinish implements TimedTask {

    @Inject
    public EncryptionFinish() {
    }

    @Override
    public void doRun() {
    }
}
