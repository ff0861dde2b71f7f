/*
 * Adapts an SDK Consumer to CallbackData. accept hands its argument to handle, which casts it to
 * OperationError and passes it to notifyFailed only when the call code leaves remainder 111 by a
 * seed-derived divisor. Any other code is ignored.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class OperationErrorConsumer2 implements Consumer {
    public final CallbackData callback;

    public OperationErrorConsumer2(CallbackData callback) {
        this.callback = callback;
    }

    private Object handle(int i, Object... os) {
        if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 111) {
            return null;
        }
        Object o = os[0];
        callback.notifyFailed((OperationError) o);
        return null;
    }

    @Override
    public final void accept(Object o) {
        handle(190187, o);
    }

    public Object dispatch(int i, Object... os) {
        return handle(i, os);
    }
}
