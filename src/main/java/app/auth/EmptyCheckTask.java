package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class EmptyCheckTask implements Runnable {
    public final Consumer callback;

    public EmptyCheckTask(Consumer callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        DeviceCheckFlow.notifyDone(this.callback);
    }
}
