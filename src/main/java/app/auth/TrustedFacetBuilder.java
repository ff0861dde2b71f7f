package app.auth;

import java.util.Set;

public abstract class TrustedFacetBuilder {
    public abstract DeviceContext build();

    public abstract TrustedFacetBuilder setAaidAndKeyIds(Set<KeyedRecord> set);

    public abstract TrustedFacetBuilder setAaidHint(String str);

    public abstract TrustedFacetBuilder setAaids(Set<String> set);

    public abstract TrustedFacetBuilder setAppId(String str);

    public abstract TrustedFacetBuilder setAuthenticatorVersion(AuthenticatorVersion authenticatorVersion);

    public abstract TrustedFacetBuilder setFacetId(String str);

    public abstract TrustedFacetBuilder setTimestamp(long j);

    public abstract Object dispatch(int i, Object... objArr);
}
