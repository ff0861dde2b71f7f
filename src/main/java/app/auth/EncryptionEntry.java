package app.auth;

import javax.inject.Inject;

public class EncryptionEntry implements TimedTask {

    @Inject
    public EncryptionEntry() {
    }

    @Override
    public void doRun() {
    }
}
