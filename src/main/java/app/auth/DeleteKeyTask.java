package app.auth;

import javax.inject.Inject;

public class DeleteKeyTask implements TimedTask {

    @Inject
    public DeleteKeyTask() {
    }

    @Override
    public void doRun() {
    }
}
