package app.auth;

public class DeviceInformationChange implements TimedTask {

    @Override
    public void doRun() {
        // The guard this task runs is a hidden target; its body stays empty on this build.
    }
}
