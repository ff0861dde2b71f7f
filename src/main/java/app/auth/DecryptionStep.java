package app.auth;

import javax.inject.Inject;

public class DecryptionStep implements TimedTask {

    @Inject
    public DecryptionStep() {
    }

    @Override
    public void doRun() {
    }
}
