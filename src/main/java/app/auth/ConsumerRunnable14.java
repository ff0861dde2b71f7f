/*
 * Runnable that routes run() through dispatchInternal, where case 1968 passes the stored consumer
 * to OutOfBandProcessor.deliverNothing. The consumer is fixed at construction and exposed as a
 * public final field.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerRunnable14 implements Runnable {

    public final Consumer consumer;

    public ConsumerRunnable14(Consumer consumer) {
        this.consumer = consumer;
    }

    private Object dispatchInternal(int callOrdinal, Object... args) {
        switch (callOrdinal % (Permutation.nextInt() ^ 0xed2504f1)) {
            // Every other ordinal does nothing and returns null.
            case 1968:
                OutOfBandProcessor.deliverNothing(this.consumer);
                break;
        }
        return null;
    }

    @Override
    public final void run() {
        dispatchInternal(142024);
    }

    public Object dispatch(int callOrdinal, Object... args) {
        return dispatchInternal(callOrdinal, args);
    }
}
