/*
 * A Runnable that captures a result consumer and an authorization provider, so that handing the
 * provider to the consumer can be queued and run later; run forwards both unchanged to
 * FidoAuthenticationOperation.deliverAuthorization.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class AuthorizationDeliveryTask implements Runnable {
    public final Consumer callback;
    public final AuthorizationProvider provider;

    public AuthorizationDeliveryTask(Consumer callback, AuthorizationProvider provider) {
        this.callback = callback;
        this.provider = provider;
    }

    @Override
    public final void run() {
        FidoAuthenticationOperation.deliverAuthorization(callback, provider);
    }
}
