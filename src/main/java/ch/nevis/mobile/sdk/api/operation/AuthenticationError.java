package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;

/**
 * The mobile authentication error.
 */
public interface AuthenticationError extends OperationError {

    /**
     * Returns the {@link SessionProvider} of this error.
     *
     * @return the session provider
     */
    SessionProvider sessionProvider();
}
