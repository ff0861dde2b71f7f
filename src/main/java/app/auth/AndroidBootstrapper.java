package app.auth;

import javax.inject.Inject;

public class AndroidBootstrapper implements TimedTask {

    @Inject
    public AndroidBootstrapper() {
    }

    @Override
    public void doRun() {
    }
}
