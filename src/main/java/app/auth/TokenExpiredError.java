/*
 * Creates token-expired errors for the cloud auth API: create passes the message and exception to
 * dispatch, whose matching case builds an AuthErrorImpl4 with the exception wrapped by
 * Optional.ofNullable.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class TokenExpiredError implements AuthCloudApiError.TokenExpired {
    
    protected TokenExpiredError() {
    }

    static TokenExpiredError create(final String message, final Exception e) {
        return (TokenExpiredError) dispatch(215088, message, e);
    }

    public static Object dispatch(int selector, Object... args) {
        switch (selector % (KeySource.value() ^ 0xed2504f1)) {
            case 2:
                String message = (String) args[0];
                Exception e = (Exception) args[1];
                return new AuthErrorImpl4(message, Optional.ofNullable(e));

        }
        // A remainder that matches no case returns null.
        return null;
    }
}
