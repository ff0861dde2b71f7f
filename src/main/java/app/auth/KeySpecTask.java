package app.auth;

import javax.inject.Inject;

public class KeySpecTask implements TimedTask {

    @Inject
    public KeySpecTask() {
    }

    @Override
    public void doRun() {
    }
}
