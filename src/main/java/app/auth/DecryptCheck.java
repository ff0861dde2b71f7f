package app.auth;

import javax.inject.Inject;

public class DecryptCheck implements TimedTask {

    @Inject
    public DecryptCheck() {
    }

    @Override
    public void doRun() {
    }
}
