/*
 * Wraps a consumer and an AuthClientException so that running it may pass both to
 * HttpClient.reportClientException, gated by a seed-derived check in dispatch. Both run and invoke
 * go through that one gate.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerTask5 implements Runnable {

    public final Consumer consumer;
    public final AuthClientException listener;

    public ConsumerTask5(Consumer consumer, AuthClientException listener) {
        this.consumer = consumer;
        this.listener = listener;
    }

    // Runs the notification only when the selector matches the seed-derived modulus
    private Object dispatch(int selector, Object... args) {
        // The divisor comes from SeedGenerator3.getSeed() at each call, so whether the report
        // happens is decided at run time, not by the selector alone.
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        HttpClient.reportClientException(consumer, listener);
        return null;
    }

    @Override
    public final void run() {
        // Uses a fixed selector, so running the task reports only if the current seed makes that
        // selector pass the check.
        dispatch(39483);
    }

    /**
     * Lets a caller choose the selector; the extra arguments are accepted but dispatch does not
     * read them.
     */
    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }

}
