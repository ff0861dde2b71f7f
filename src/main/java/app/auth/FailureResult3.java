package app.auth;

import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class FailureResult3 implements AuthCloudApiError.TokenAlreadyRedeemed {

    protected FailureResult3() {
    }

    static FailureResult3 of(String message, Exception cause) {
        return (FailureResult3) create(242600, message, cause);
    }

    public static Object create(int n, Object... objArr) {
        if (n % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 3) {
            return null;
        }
        String message = (String) objArr[0];
        Exception cause = (Exception) objArr[1];
        return new MobileAuthFailure(message, Optional.ofNullable(cause));
    }
}
