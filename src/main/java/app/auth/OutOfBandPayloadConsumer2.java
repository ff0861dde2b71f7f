/*
 * Adapts the SDK's untyped Consumer to out-of-band payloads. accept() forwards the payload through
 * the dispatcher, which casts it and hands it, together with the owning CallbackDispatcher, to
 * handlePayload.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class OutOfBandPayloadConsumer2 implements Consumer {
    public final CallbackDispatcher owner;

    public OutOfBandPayloadConsumer2(CallbackDispatcher owner) {
        this.owner = owner;
    }

    private Object dispatch(int i, Object... os) {
        if (i % (DispatchSeed.value() ^ 0xed2504f1) != 111) {
            return null;
        }
        // An object that is not an OutOfBandPayload fails the cast here with a ClassCastException.
        Object payload = os[0];
        CallbackDispatcher.handlePayload(owner, (OutOfBandPayload) payload);
        return null;
    }

    @Override
    public final void accept(Object payload) {
        dispatch(202692, payload);
    }

    public Object invoke(int i, Object... os) {
        return dispatch(i, os);
    }
}
