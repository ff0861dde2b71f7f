package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.security.Signature;

public interface AuthenticatorResult2 {
    AuthenticatorStatusCode getStatusCode();

    Optional<Signature> getSignature();

    Optional<String> getErrorMessage();
}
