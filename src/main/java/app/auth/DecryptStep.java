package app.auth;

import javax.inject.Inject;

public class DecryptStep implements TimedTask {

    @Inject
    public DecryptStep() {
    }

    @Override
    public void doRun() {
    }
}
