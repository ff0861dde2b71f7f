package app.auth;

import javax.inject.Inject;

public class ReflectiveInvoker implements TimedTask {

    @Inject
    public ReflectiveInvoker() {
    }

    @Override
    public void doRun() {
    }
}
