package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerRunnable12 implements Runnable {
    public final Consumer<CallbackData> callback;
    public final AtomicReference<CallbackData> reference;

    public ConsumerRunnable12(Consumer<CallbackData> callback, AtomicReference<CallbackData> reference) {
        this.callback = callback;
        this.reference = reference;
    }

    @Override
    public void run() {
        callback.accept(reference.get());
    }
}
