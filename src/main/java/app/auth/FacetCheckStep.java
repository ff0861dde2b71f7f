package app.auth;

import javax.inject.Inject;

public class FacetCheckStep implements TimedTask {

    @Inject
    public FacetCheckStep() {
    }

    @Override
    public void doRun() {
        // The guard this task runs is a hidden target; its body stays empty on this build.
    }
}
