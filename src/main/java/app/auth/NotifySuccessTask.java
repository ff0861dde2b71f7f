/*
 * Wraps a consumer and an out-of-band authentication operation as a Runnable whose run hands both
 * to OutOfBandOperations.notifyAuthentication. invoke calls run only when the reduced key equals
 * 1968, returning null in every case.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class NotifySuccessTask implements Runnable {
    public final Consumer consumer;
    public final OutOfBandAuthenticationOperation result;

    public NotifySuccessTask(Consumer consumer, OutOfBandAuthenticationOperation result) {
        this.consumer = consumer;
        this.result = result;
    }

    @Override
    public final void run() {
        OutOfBandOperations.notifyAuthentication(consumer, this.result);
    }

    // Routes an operation key to the matching member
    public Object invoke(int key, Object... args) {
        if (key % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        run();
        return null;
    }
}
