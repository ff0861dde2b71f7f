/*
 * Runnable that hands its stored consumer to OutOfBandProcessor.deliverEmptyResult when run, gated
 * by the package's seed-derived selector check.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerRunnable3 implements Runnable {
    public final Consumer consumer;

    public ConsumerRunnable3(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        dispatchRun(71996, new Object[0]);
    }

    private Object dispatchRun(int selector, Object... args) {
        // For any remainder other than 1968, run does nothing.
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        OutOfBandProcessor.deliverEmptyResult(this.consumer);
        return null;
    }

    public Object dispatch(int selector, Object... args) {
        return dispatchRun(selector, args);
    }
}
