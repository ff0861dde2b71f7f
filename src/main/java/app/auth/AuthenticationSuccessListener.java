package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.util.Consumer;

final class AuthenticationSuccessListener implements Consumer<AuthorizationProvider> {
    private final OutOfBandAuthenticationOperation operation;

    AuthenticationSuccessListener(OutOfBandAuthenticationOperation operation) {
        this.operation = operation;
    }

    @Override
    public void accept(AuthorizationProvider authorizationProvider) {
        operation.notifySuccess(authorizationProvider);
    }
}
