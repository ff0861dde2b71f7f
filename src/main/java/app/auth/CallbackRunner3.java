/*
 * Runnable that carries a Consumer and a FidoException and, when run, can pass both to
 * HttpClient.reportRepositoryException through its invoke switch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class CallbackRunner3 implements Runnable {

    public final Consumer consumer;
    public final FidoException task;

    public CallbackRunner3(final Consumer consumer, final FidoException task) {
        this.consumer = consumer;
        this.task = task;
    }

    @Override
    public void run() {
        // invoke reduces the id modulo the SeedGenerator3 value; only remainder 1968 makes the
        // report call, which then falls through to return null.
        this.invoke(119515);
    }

    public Object invoke(int method, Object... args) {
        switch (method % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1968:
                HttpClient.reportRepositoryException(this.consumer, this.task);
            default:
                return null;
        }
    }
}
