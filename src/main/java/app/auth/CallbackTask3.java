/*
 * A Runnable that holds a failed request's owner, session, consumer, message and IOException, and
 * on run passes them to RetryingRequest.callDeliverFailure. run and invokeDispatch both go through
 * dispatch, which acts for only one remainder of the selector under the runtime seed and otherwise
 * does nothing and returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

import java.io.IOException;

public final class CallbackTask3 implements Runnable {
    /**
     * Public and final, so the task always delivers the values captured at construction.
     */
    public final RetryingRequest owner;
    public final HttpSession context;
    public final Consumer consumer;
    public final String message;
    public final IOException error;

    public CallbackTask3(RetryingRequest owner, HttpSession context, Consumer consumer, String message, IOException e) {
        this.owner = owner;
        this.context = context;
        this.consumer = consumer;
        this.message = message;
        this.error = e;
    }

    private Object dispatch(int selector, Object... args) {
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        RetryingRequest.callDeliverFailure(this.owner, this.context, this.consumer, this.message, this.error);
        return null;
    }

    @Override
    public final void run() {
        this.dispatch(11972);
    }

    public Object invokeDispatch(int selector, Object... args) {
        return this.dispatch(selector, args);
    }
}
