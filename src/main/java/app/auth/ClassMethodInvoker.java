package app.auth;

import javax.inject.Inject;

public class ClassMethodInvoker implements TimedTask {

    @Inject
    public ClassMethodInvoker() {
    }

    @Override
    public void doRun() {
    }
}
