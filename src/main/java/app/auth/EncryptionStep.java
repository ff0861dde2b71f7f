package app.auth;

import javax.inject.Inject;

public class EncryptionStep implements TimedTask {

    @Inject
    public EncryptionStep() {
    }

    @Override
    public void doRun() {
    }
}
