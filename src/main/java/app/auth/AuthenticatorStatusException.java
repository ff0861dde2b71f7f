package app.auth;

import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

public class AuthenticatorStatusException extends AuthenticatorException {

    public AuthenticatorStatusException(AuthenticatorStatusCode statusCode) {
        super(statusCode);
    }

    public AuthenticatorStatusException(AuthenticatorStatusCode statusCode, Throwable cause) {
        super(statusCode, cause);
    }
}
