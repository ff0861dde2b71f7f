package app.auth;

import javax.inject.Inject;

public class FacetCheckStep implements TimedTask {

    @Inject
    public FacetCheckStep() {
    }

    @Override
    public void doRun() {
    }
}
