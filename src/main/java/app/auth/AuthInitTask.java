package app.auth;

import javax.inject.Inject;

public class AuthInitTask implements TimedTask {

    @Inject
    public AuthInitTask() {
    }

    @Override
    public void doRun() {
    }
}
