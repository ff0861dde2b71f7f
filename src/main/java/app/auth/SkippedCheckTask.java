package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class SkippedCheckTask implements Runnable {
    public final Consumer callback;

    public SkippedCheckTask(Consumer callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        DeviceCheckFlow.notifySuccess(this.callback);
    }
}
