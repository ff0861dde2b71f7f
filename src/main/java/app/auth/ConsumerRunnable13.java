/*
 * Runnable that, when run, reports the stored initialization failure to the stored consumer
 * through HttpClient.reportValidationException.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerRunnable13 implements Runnable {
    public final Consumer consumer;
    public final InitializationFailure state;

    public ConsumerRunnable13(Consumer consumer, InitializationFailure state) {
        this.consumer = consumer;
        this.state = state;
    }

    /**
     * Reports only for selectors that leave remainder 1968 under the run-time divisor. The
     * arguments are ignored and the result is always null.
     */
    private Object handle(int selector, Object... args) {
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        HttpClient.reportValidationException(consumer, state);
        return null;
    }

    @Override
    public final void run() {
        handle(204549);
    }

    public Object invoke(int selector, Object... args) {
        return handle(selector, args);
    }
}
