package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationError;

public abstract class PasswordVerificationError {

    public abstract PasswordVerificationError setAuthenticator(Authenticator authenticator);

    public abstract PasswordUserVerificationBase getState();

    public abstract PasswordVerificationError setError(PasswordUserVerificationError error);

    public abstract PasswordVerificationError setProtectionStatus(PasswordAuthenticatorProtectionStatus status);

    public PasswordVerificationError failWith(PasswordUserVerificationError error) {
        return setError(error);
    }

}
