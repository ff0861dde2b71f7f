package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.RetryPolicy;
import ch.nevis.mobile.sdk.api.operation.selection.AccountSelector;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.util.Consumer;

public abstract class SdkConfig3 {

    protected SdkConfig3() {
    }

    public abstract AuthenticatorSelector authenticatorSelector();

    public abstract AccountSelector accountSelector();

    public abstract RetryPolicy retryPolicy();

    public abstract VerificationSession authorizationSettings();

    public abstract HttpSession sessionSettings();

    public abstract Consumer<AuthorizationProvider> authorizationConsumer();

    public abstract UserVerifierFactory operationSettings();

    public abstract RequestHeaders requestHeaders();


    public abstract SessionCallback transportSettings();

    public static AuthOperationBuilder defaults() {
        return (AuthOperationBuilder) createConfig(207594);
    }



    public static Object createConfig(int i, Object... objArr) {
        Object obj = null;
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 11:
                return new OperationBuilder2();
        }
        return obj;
    }

    public abstract Object dispatch(int i, Object... objArr);
}
