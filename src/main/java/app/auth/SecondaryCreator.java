package app.auth;

public class SecondaryCreator implements TimedTask {

    @Override
    public void doRun() {
    }
}
