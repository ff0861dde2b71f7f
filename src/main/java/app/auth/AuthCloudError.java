/*
 * Base type for Auth Cloud API errors. Its create factory wraps a detail message and an optional
 * exception in a ClientErrorImpl6 through a coded static dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class AuthCloudError implements AuthCloudApiError {
    protected AuthCloudError() {
    }

    public static Object dispatchStatic(int code, Object... args) {
        switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 2:
                String detail = (String) args[0];
                Exception exception = (Exception) args[1];
                // Optional.ofNullable turns a null exception into an empty cause instead of
                // failing.
                return new ClientErrorImpl6(detail, Optional.ofNullable(exception));
            default:
                return null;
        }
    }

    static AuthCloudError create(String detail, Exception exception) {
        // The cast assumes this code reaches the construction branch. Any other branch returns
        // null.
        return (AuthCloudError) dispatchStatic(107545, detail, exception);
    }
}
