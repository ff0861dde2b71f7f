package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.authorization.SessionProvider;

/**
 * An interface for obtaining a session from a session provider, an authorization provider, or a default.
 */
public interface SessionAuthorizer {
    /**
     * Creates a session using a session provider.
     *
     * @param provider the session provider.
     * @return the session.
     */
    HttpSession createSession(SessionProvider provider);

    /**
     * Creates a session using an authorization provider.
     *
     * @param provider the authorization provider.
     * @return the session.
     */
    HttpSession createAuthorization(AuthorizationProvider provider);

    /**
     * Creates the default session.
     *
     * @return the session.
     */
    HttpSession createDefaultSession();
}
