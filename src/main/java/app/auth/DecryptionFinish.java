package app.auth;

import javax.inject.Inject;

public class DecryptionFinish implements TimedTask {

    @Inject
    public DecryptionFinish() {
    }

    @Override
    public void doRun() {
    }
}
