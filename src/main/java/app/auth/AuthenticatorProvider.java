package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Interface for listing available authenticators.
 */
public interface AuthenticatorProvider {

    /**
     * @return Authenticator keys for registered authenticators.
     * @throws FidoException In case the authenticator cannot be retrieved.
     */
    Set<EnrollmentStatus> listAuthenticatorKeys() throws FidoException;

    default Set<EnrollmentStatus> getRegisteredStatuses() throws FidoException {
        return listAuthenticatorKeys();
    }

    /**
     * @param authenticatorKeys Authenticator keys used to fetch the authenticators.
     * @return Acquired authenticators.
     */
    default Set<Authenticator> toAuthenticators(final Set<EnrollmentStatus> authenticatorKeys) {
        final Set<Authenticator> authenticators = new LinkedHashSet<>();
        for (EnrollmentStatus authenticatorKey : authenticatorKeys) {
            authenticators.add(AbstractAuthenticator2.fromConfig(authenticatorKey));
        }
        return authenticators;
    }

}
