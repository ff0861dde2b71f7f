package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.RetryPolicy;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelector;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.util.Consumer;

public abstract class OperationBuilder9 {

    public abstract OperationBuilder9 withProvider(VerificationSession config);

    public abstract OperationBuilder9 withResultConsumer(Consumer<AuthorizationProvider> consumer);

    public abstract OperationBuilder9 withConfig(SessionCallback callback);

    public abstract OperationBuilder9 withAccountSelector(AccountSelector selector);

    public abstract OperationBuilder9 withAuthenticatorSelector(AuthenticatorSelector selector);

    public abstract OperationBuilder9 withSettings(UserVerifierFactory verifiers);

    public abstract OperationBuilder9 withListener(HttpSession session);

    public abstract OperationBuilder9 withHeaders(RequestHeaders requestHeaders);

    public abstract OperationBuilder9 withRetryPolicy(RetryPolicy retryPolicy);

    public abstract SdkConfig3 build();

    public abstract Object invoke(int id, Object... args);
}
