/*
 * Adapts the SDK Consumer callback to an out-of-band authentication operation. accept wraps the
 * value as the single vararg and hands it to dispatch, which forwards it to notifySuccess only
 * when the id's remainder modulo a seed-derived divisor is 111. Every path returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class AuthorizationConsumer implements Consumer {
    public final OutOfBandAuthenticationOperation delegate;

    public AuthorizationConsumer(OutOfBandAuthenticationOperation delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object value) {
        this.dispatch(90147, value);
    }

    public Object invoke(int id, Object... args) {
        return this.dispatch(id, args);
    }

    // Forwards the received authorization provider to the operation when the id matches.
    private Object dispatch(int id, Object... args) {
        if (id % (KeyProvider2.getSeed() ^ 0xed2504f1) != 111) {
            return null;
        }
        // A value that is not an AuthorizationProvider makes the cast throw ClassCastException.
        Object provider = args[0];
        this.delegate.notifySuccess((AuthorizationProvider) provider);
        return null;
    }
}
