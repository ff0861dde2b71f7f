/*
 * Abstract base for biometric user verification contexts. The static factory forAuthenticator
 * returns an AuthenticatorWrapper built around the given authenticator.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerificationContext;

public abstract class AuthenticatorVerificationContext implements BiometricUserVerificationContext {
    protected AuthenticatorVerificationContext() {
    }

    public static AuthenticatorVerificationContext forAuthenticator(final Authenticator authenticator) {
        return new AuthenticatorWrapper(authenticator);
    }
}
