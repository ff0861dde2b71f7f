/*
 * Abstract builder for a DeviceContext. Each setter takes one facet value and returns a builder,
 * so calls can be chained before build produces the result. dispatch takes a numeric selector and
 * any arguments.
 */
package app.auth;

import java.util.Set;

public abstract class TrustedFacetBuilder {
    public abstract DeviceContext build();

    public abstract TrustedFacetBuilder setAaidAndKeyIds(Set<KeyedRecord> aaidAndKeyIds);

    public abstract TrustedFacetBuilder setAaidHint(String aaidHint);

    public abstract TrustedFacetBuilder setAaids(Set<String> aaids);

    public abstract TrustedFacetBuilder setAppId(String appId);

    public abstract TrustedFacetBuilder setAuthenticatorVersion(AuthenticatorVersion authenticatorVersion);

    public abstract TrustedFacetBuilder setFacetId(String facetId);

    public abstract TrustedFacetBuilder setTimestamp(long timestamp);

    public abstract Object dispatch(int i, Object... objArr);
}
