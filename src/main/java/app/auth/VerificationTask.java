/*
 * Captures the arguments of one FidoOperationHandler.handleOperationFor call so that the call can
 * be deferred and run on whichever thread executes this Runnable; the public final fields are set
 * only by the constructor.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class VerificationTask implements Runnable {
    public final FidoOperationHandler owner;
    public final String serverUrl;
    public final DeviceContext2 config;
    public final AuthenticatorSelectionFlow authCallback;
    public final UserVerifierFactory input;
    public final AuthorizationProvider authProvider;
    public final Runnable onSuccess;
    public final Consumer onError;

    public VerificationTask(
            final FidoOperationHandler owner,
            final String serverUrl,
            final DeviceContext2 config,
            final AuthenticatorSelectionFlow authCallback,
            final UserVerifierFactory input,
            final AuthorizationProvider authProvider,
            final Runnable onSuccess,
            final Consumer onError) {

        this.owner = owner;
        this.serverUrl = serverUrl;
        this.config = config;
        this.authCallback = authCallback;
        this.input = input;
        this.authProvider = authProvider;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final void run() {
        // Forwards every captured value unchanged and in constructor order, with owner passed
        // explicitly as the first argument because handleOperationFor is static.
        FidoOperationHandler.handleOperationFor(this.owner, this.serverUrl, this.config, this.authCallback, this.input, this.authProvider, this.onSuccess, this.onError);
    }
}
