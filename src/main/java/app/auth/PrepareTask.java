package app.auth;

public class PrepareTask implements TimedTask {

    @Override
    public void doRun() {
    }
}
