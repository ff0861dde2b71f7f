package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload;
import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * Adapts CallbackDispatcher to the SDK Consumer interface. accept forwards each payload, through
 * invoke, to the static CallbackDispatcher.handlePayload together with the owner stored at
 * construction.
 */
public final class OutOfBandPayloadConsumer3 implements Consumer {
    public final CallbackDispatcher  owner;

    public OutOfBandPayloadConsumer3(CallbackDispatcher owner){
        this.owner = owner;
    }

    private Object invoke(int selector,Object... args) {
        // Only one remainder does the work; every other selector returns null without touching the
        // payload. The payload is cast to OutOfBandPayload, so other types fail the cast.
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 111) return null;
        CallbackDispatcher.handlePayload(owner, (OutOfBandPayload) args[0]);
        return null;
    }

    @Override
    public final void accept(Object payload) {
        invoke(175181, new Object[]{payload});
    }

    public Object dispatch(int selector, Object... args) {
        return invoke(selector, args);
    }
}
