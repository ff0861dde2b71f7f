package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

public final class MergedResultTask implements Runnable {
    public final Consumer callback;
    public final Set mismatches;
    public final Set errors;

    public MergedResultTask(Consumer callback, Set mismatches, Set errors) {
        this.callback = callback;
        this.mismatches = mismatches;
        this.errors = errors;
    }

    @Override
    public final void run() {
        DeviceCheckFlow.publishMismatches(this.callback, this.mismatches, this.errors);
    }
}
