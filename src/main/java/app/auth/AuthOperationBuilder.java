/*
 * An abstract fluent builder for an authentication operation. Each with* method takes one
 * collaborator, such as a session callback, verification session, user verifier factory, HTTP
 * session, request headers, authenticator or account selector, result consumer or retry policy,
 * and returns a builder so the calls can be chained. build produces an SdkConfig3, and invoke
 * offers a generic entry point that takes a numeric id and arbitrary arguments.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.RetryPolicy;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelector;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.util.Consumer;

public abstract class AuthOperationBuilder {
    public abstract AuthOperationBuilder withConfig(SessionCallback sessionCallback);
    public abstract AuthOperationBuilder withProvider(VerificationSession verificationSession);
    public abstract AuthOperationBuilder withSettings(UserVerifierFactory settings);
    public abstract AuthOperationBuilder withListener(HttpSession requestListener);
    public abstract AuthOperationBuilder withHeaders(RequestHeaders requestHeaders);
    public abstract AuthOperationBuilder withAuthenticatorSelector(AuthenticatorSelector selector);
    public abstract AuthOperationBuilder withAccountSelector(AccountSelector selector);
    public abstract AuthOperationBuilder withResultConsumer(Consumer<AuthorizationProvider> consumer);
    public abstract AuthOperationBuilder withRetryPolicy(RetryPolicy retryPolicy);

    public abstract SdkConfig3 build();
    public abstract Object invoke(int id, Object... args);
}
