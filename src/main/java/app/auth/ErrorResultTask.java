package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckError;

public final class ErrorResultTask implements Runnable {
    public final DeviceCheckFlow flow;
    public final Consumer callback;
    public final DeviceInformationCheckError error;

    public ErrorResultTask(DeviceCheckFlow flow, Consumer callback, DeviceInformationCheckError error) {
        this.flow = flow;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        DeviceCheckFlow.reportError(this.flow, this.callback, this.error);
    }
}
