package app.auth;

import java.util.Objects;

final class TokenPair extends ScopedConfig {
    private final AuthContext scope;
    private final String name;

    TokenPair(AuthContext scope, String name) {
        this.scope = Objects.requireNonNull(scope);
        this.name = Objects.requireNonNull(name);
    }

    @Override
    public AuthContext getScope() {
        return scope;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ScopedConfig)) {
            return false;
        }
        ScopedConfig that = (ScopedConfig) o;
        return scope.equals(that.getScope()) && name.equals(that.getName());
    }

    @Override
    public int hashCode() {
        return (scope.hashCode() ^ 1000003) * 1000003 ^ name.hashCode();
    }
}
