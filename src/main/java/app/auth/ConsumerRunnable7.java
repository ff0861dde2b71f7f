/*
 * Runnable that captures a Consumer and a value and, when run, hands both to
 * EnrollmentManager.deliverToConsumer, but only if its dispatch id gives the one accepted
 * remainder.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerRunnable7 implements Runnable {
    public final Consumer consumer;
    public final Object value;

    public ConsumerRunnable7(final Consumer consumer, final Object value) {
        this.consumer = consumer;
        this.value = value;
    }

    @Override
    public final void run() {
        dispatch(184541);
    }

    public Object invoke(int unusedId, final Object... unusedArgs) {
        return dispatch(unusedId, unusedArgs);
    }

    private Object dispatch(int unusedId, final Object... unusedArgs) {
        // Any other remainder makes run() return without delivering anything.
        if (unusedId % (SeedGenerator3.getSeed() ^ 0xED2504F1) != 1968) {
            return null;
        }
        EnrollmentManager.deliverToConsumer(this.consumer, this.value);
        return null;
    }
}
