/*
 * Acts as a consumer of out-of-band authentication objects. When the slot matches, it passes each
 * object, together with the dispatcher stored at construction, to
 * CallbackDispatcher.handleAuthentication.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandAuthentication;
import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * Forwards accepted out-of-band authentications to the {@link CallbackDispatcher}.
 */
public final class OutOfBandHandler implements Consumer {

    /**
     * Set once in the constructor and read by route on every accepted authentication.
     */
    public final CallbackDispatcher session;

    public OutOfBandHandler(final CallbackDispatcher session) {
        this.session = session;
    }

    private Object route(int slot, Object... args) {
        // Slots whose remainder is not 111 are ignored, and the authentication is not forwarded.
        if (slot % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 111) {
            return null;
        }
        // args[0] must be an OutOfBandAuthentication; anything else fails the cast with
        // ClassCastException before the dispatcher is reached.
        Object outOfBandAuthentication = args[0];
        CallbackDispatcher.handleAuthentication(session, (OutOfBandAuthentication) outOfBandAuthentication);
        return null;
    }

    @Override
    public final void accept(final Object outOfBandAuthentication) {
        route(62636, outOfBandAuthentication);
    }

    public Object dispatch(int slot, Object... args) {
        return route(slot, args);
    }
}
