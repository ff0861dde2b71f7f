/*
 * Callback contract for FIDO operation errors, with a basic form that carries password enrollment
 * state and a detailed form that carries a verification session and a download callback.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;

import java.net.URI;

public interface FidoErrorListener {
    void onFidoErrorBasic(FidoErrorCode code, URI uri, RequestHeaders headers, PasswordEnrollmentState state, HttpSession httpSession);

    /**
     * recordFailure forwards all its arguments unchanged to onFidoErrorBasic, so implementers only
     * supply the two abstract methods.
     */
    default void recordFailure(FidoErrorCode code, URI uri, RequestHeaders headers, PasswordEnrollmentState state, HttpSession httpSession) {
        onFidoErrorBasic(code, uri, headers, state, httpSession);
    }

    void onFidoErrorDetailed(FidoErrorCode code, URI uri, RequestHeaders headers, VerificationSession verificationSession, HttpSession httpSession, DownloadCallback callback);
}
