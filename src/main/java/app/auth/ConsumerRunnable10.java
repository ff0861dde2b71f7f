/*
 * Carries a consumer and a FidoException, and when run passes both to
 * RequestCallback2.notifyError, so the error reaches the consumer on whichever thread executes
 * this runnable.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerRunnable10 implements Runnable {

    public final Consumer consumer;
    public final FidoException payload;

    public ConsumerRunnable10(Consumer consumer, FidoException fidoException) {
        this.consumer = consumer;
        this.payload = fidoException;
    }

    private Object dispatch(int n, Object... objArr) {
        // Only remainder 1968 does anything; any other selector is a no-op that returns null.
        if (n % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        RequestCallback2.notifyError(this.consumer, this.payload);
        return null;
    }

    @Override
    public final void run() {
        dispatch(66994);
    }

    public Object dispatch2(int n, Object... objArr) {
        return dispatch(n, objArr);
    }
}
