/*
 * Abstract builder that takes a list of authenticator metadata and a list of credential sets, then
 * builds a Descriptor.
 */
package app.auth;

import java.util.List;

public abstract class RequestBuilder8 {
    public abstract Descriptor build();

    public abstract RequestBuilder8 withClaims(List<AuthenticatorMetadata> claims);

    public abstract RequestBuilder8 withScopes(List<CredentialSet> scopes);
}
