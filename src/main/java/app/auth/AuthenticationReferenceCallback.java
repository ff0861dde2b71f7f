package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.concurrent.atomic.AtomicReference;

final class AuthenticationReferenceCallback implements Runnable {
    private final Consumer<OutOfBandAuthenticationOperation> consumer;
    private final AtomicReference<OutOfBandAuthenticationOperation> reference;

    AuthenticationReferenceCallback(Consumer<OutOfBandAuthenticationOperation> consumer,
                                    AtomicReference<OutOfBandAuthenticationOperation> reference) {
        this.consumer = consumer;
        this.reference = reference;
    }

    @Override
    public void run() {
        consumer.accept(reference.get());
    }
}
