/*
 * Abstract builder for a password user-verification state. Four abstract methods set the
 * authenticator, error and protection status or return the state. The concrete methods failWith,
 * withAuthenticator, withProtectionStatus and build just forward to them, giving alternative names
 * for the same calls.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationError;

public abstract class PasswordVerificationError {

    public abstract PasswordVerificationError setAuthenticator(Authenticator authenticator);

    public abstract PasswordUserVerificationBase getState();

    public abstract PasswordVerificationError setError(PasswordUserVerificationError error);

    public abstract PasswordVerificationError setProtectionStatus(PasswordAuthenticatorProtectionStatus status);

    /**
     * Forwards directly to setError and returns whatever builder that call returns.
     */
    public PasswordVerificationError failWith(PasswordUserVerificationError error) {
        return setError(error);
    }

    /**
     * Default does nothing with the opcode or params and returns null. Subclasses may override it.
     */
    public Object invoke(int opcode, Object... params) {
        return null;
    }

    public PasswordVerificationError withAuthenticator(Authenticator authenticator) {
        return setAuthenticator(authenticator);
    }

    public PasswordVerificationError withProtectionStatus(PasswordAuthenticatorProtectionStatus status) {
        return setProtectionStatus(status);
    }

    /**
     * Delegates to getState, so build and getState return the same value.
     */
    public PasswordUserVerificationBase build() {
        return getState();
    }
}
