package app.auth;

public class DeviceInformationChange implements TimedTask {

    @Override
    public void doRun() {
    }
}
