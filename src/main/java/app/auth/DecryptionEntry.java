package app.auth;

import javax.inject.Inject;

public class DecryptionEntry implements TimedTask {

    @Inject
    public DecryptionEntry() {
    }

    @Override
    public void doRun() {
    }
}
