package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * Runnable that passes its captured arguments to {@link RetryingRequest#reportError}.
 */
public final class NotifyTask implements Runnable {

    public final RetryingRequest target;
    public final HttpSession context;
    public final Consumer consumer;
    public final String text;

    public NotifyTask(
            RetryingRequest target, HttpSession context, Consumer consumer, String text
    ) {
        this.target = target;
        this.context = context;
        this.consumer = consumer;
        this.text = text;
    }

    @Override
    public final void run() {
        RetryingRequest.callFailWith(target, context, consumer, text);
    }

}
