package app.auth;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;

/**
 * Single-method callback that receives a FidoException and a SessionProvider together.
 */
@FunctionalInterface
public interface SessionCallback {
    void onSession(FidoException fidoException, SessionProvider sessionProvider);
}
