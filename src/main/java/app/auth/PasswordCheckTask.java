package app.auth;

import javax.inject.Inject;

public class PasswordCheckTask implements TimedTask {

    @Inject
    public PasswordCheckTask() {
    }

    @Override
    public void doRun() {
    }
}
