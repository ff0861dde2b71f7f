package app.auth;

public class FailureReport implements TimedTask {

    @Override
    public void doRun() {
    }
}
