package app.auth;

public class SetupTask implements TimedTask {

    @Override
    public void doRun() {
    }
}
