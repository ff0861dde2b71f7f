package app.auth;

import javax.inject.Inject;

public class PasswordCheckFinishTask implements TimedTask {

    @Inject
    public PasswordCheckFinishTask() {
    }

    @Override
    public void doRun() {
    }
}
