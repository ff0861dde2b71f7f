package app.auth;

public class ClearAccess implements TimedTask {

    @Override
    public void doRun() {
    }
}
