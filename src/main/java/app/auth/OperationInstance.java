package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.RetryPolicy;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelector;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;

final class OperationInstance extends SdkConfig3 {
    private final VerificationSession authorizationSettings;
    private final AccountSelector accountSelector;
    private final AuthenticatorSelector authenticatorSelector;
    private final UserVerifierFactory operationSettings;
    private final Consumer<AuthorizationProvider> authorizationConsumer;
    private final SessionCallback transportSettings;
    private final HttpSession sessionSettings;
    private final RequestHeaders requestHeaders;
    private final RetryPolicy retryPolicy;

    OperationInstance(VerificationSession authorizationSettings, AccountSelector accountSelector, AuthenticatorSelector authenticatorSelector,
            UserVerifierFactory operationSettings, Consumer<AuthorizationProvider> authorizationConsumer, SessionCallback transportSettings,
            HttpSession sessionSettings, RequestHeaders requestHeaders, RetryPolicy retryPolicy) {
        this.authorizationSettings = authorizationSettings;
        this.accountSelector = accountSelector;
        this.authenticatorSelector = authenticatorSelector;
        this.operationSettings = operationSettings;
        this.authorizationConsumer = authorizationConsumer;
        this.transportSettings = transportSettings;
        this.sessionSettings = sessionSettings;
        this.requestHeaders = requestHeaders;
        this.retryPolicy = retryPolicy;
    }

    @Override
    public AuthenticatorSelector authenticatorSelector() {
        return authenticatorSelector;
    }

    @Override
    public AccountSelector accountSelector() {
        return accountSelector;
    }

    @Override
    public RetryPolicy retryPolicy() {
        return retryPolicy;
    }

    @Override
    public VerificationSession authorizationSettings() {
        return authorizationSettings;
    }

    @Override
    public HttpSession sessionSettings() {
        return sessionSettings;
    }

    @Override
    public Consumer<AuthorizationProvider> authorizationConsumer() {
        return authorizationConsumer;
    }

    @Override
    public UserVerifierFactory operationSettings() {
        return operationSettings;
    }

    @Override
    public RequestHeaders requestHeaders() {
        return requestHeaders;
    }

    @Override
    public SessionCallback transportSettings() {
        return transportSettings;
    }

    @Override
    public Object dispatch(int id, Object... args) {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SdkConfig3)) {
            return false;
        }
        SdkConfig3 that = (SdkConfig3) o;
        return authorizationSettings.equals(that.authorizationSettings()) && accountSelector.equals(that.accountSelector())
                && authenticatorSelector.equals(that.authenticatorSelector()) && operationSettings.equals(that.operationSettings())
                && authorizationConsumer.equals(that.authorizationConsumer()) && transportSettings.equals(that.transportSettings())
                && sessionSettings.equals(that.sessionSettings()) && requestHeaders.equals(that.requestHeaders())
                && retryPolicy.equals(that.retryPolicy());
    }

    @Override
    public int hashCode() {
        return Objects.hash(authorizationSettings, accountSelector, authenticatorSelector, operationSettings, authorizationConsumer,
                transportSettings, sessionSettings, requestHeaders, retryPolicy);
    }
}
