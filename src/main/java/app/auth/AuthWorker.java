package app.auth;

import javax.inject.Inject;

public class AuthWorker implements TimedTask {

    @Inject
    public AuthWorker() {
    }

    @Override
    public void doRun() {
    }
}
