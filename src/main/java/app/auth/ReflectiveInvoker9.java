package app.auth;

import javax.inject.Inject;

public class ReflectiveInvoker9 implements TimedTask {

    @Inject
    public ReflectiveInvoker9() {
    }

    @Override
    public void doRun() {
    }
}
