/*
 * Runnable that captures a Consumer and a PendingOutOfBandOperationsError so their delivery can be
 * scheduled and run later.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class PendingOperationsNotifier implements Runnable {
    public final Consumer consumer;
    public final PendingOutOfBandOperationsError error;

    public PendingOperationsNotifier(Consumer consumer, PendingOutOfBandOperationsError error) {
        this.consumer = consumer;
        this.error = error;
    }

    @Override
    public final void run() {
        // Both captured values are handed over exactly as given.
        OutOfBandProcessor.deliverError(consumer, error);
    }
}
