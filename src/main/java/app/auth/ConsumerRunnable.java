/*
 * Runnable that captures a consumer and an atomic reference. When run, it hands both to
 * OutOfBandOperations.notifyRegistrationReference and does no work of its own.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsumerRunnable implements java.lang.Runnable {
    public final Consumer callback;
    public final AtomicReference result;

    public ConsumerRunnable(final Consumer consumer, final AtomicReference outcome) {
        callback = consumer;
        result = outcome;
    }

    @Override
    public final void run() {
        OutOfBandOperations.notifyRegistrationReference(callback, result);
    }
}
