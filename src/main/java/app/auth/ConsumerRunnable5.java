/*
 * Wraps a callback and a result in a Runnable, so that whichever executor runs it passes both
 * unchanged to RequestCallback2.notifySuccess.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerRunnable5 implements Runnable {
    public final Consumer callback;
    public final BuilderSource result;

    public ConsumerRunnable5(final Consumer consumer, final BuilderSource uafResult) {
        callback = consumer;
        result = uafResult;
    }

    @Override
    public final void run() {
        RequestCallback2.notifySuccess(callback, result);
    }
}
