/*
 * Runnable that, when run, hands its stored Consumer to HttpClient.reportEmptySyncResult through a
 * private selector. Any other remainder does nothing, and the selector always returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerRunnable6 implements Runnable {
    /**
     * Set once in the constructor and passed on as is, so a null consumer reaches
     * reportEmptySyncResult unchanged.
     */
    public final Consumer consumer;

    public ConsumerRunnable6(Consumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public final void run() {
        notifyConsumer(209551);
    }

    private Object notifyConsumer(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1968:
                HttpClient.reportEmptySyncResult(this.consumer);
                break;
        }
        return null;
    }

    public Object dispatch(int i, Object... args) {
        return notifyConsumer(i, args);
    }
}
