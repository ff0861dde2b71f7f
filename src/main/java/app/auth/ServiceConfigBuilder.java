package app.auth;

import java.util.Set;

/**
 * Abstract builder for ServiceSettings2. Callers set a name, RequestPayload flags and TargetConfig
 * scopes, then call build, and invoke offers selector-based access.
 */
public abstract class ServiceConfigBuilder {
    public abstract ServiceSettings2 build();

    public abstract Object invoke(int i, Object... objArr);

    public abstract ServiceConfigBuilder setFlags(Set<RequestPayload> flags);

    public abstract ServiceConfigBuilder setName(String name);

    public abstract ServiceConfigBuilder setScopes(Set<TargetConfig> scopes);
}
