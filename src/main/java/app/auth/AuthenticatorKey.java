package app.auth;

import java.util.Objects;

public final class AuthenticatorKey {
    private final String aaid;
    private final String keyId;

    private AuthenticatorKey(String aaid, String keyId) {
        this.aaid = Objects.requireNonNull(aaid);
        this.keyId = Objects.requireNonNull(keyId);
    }

    public static Builder builder() {
        return new Builder();
    }

    public String aaid() {
        return aaid;
    }

    public String keyId() {
        return keyId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AuthenticatorKey)) {
            return false;
        }
        AuthenticatorKey that = (AuthenticatorKey) o;
        return aaid.equals(that.aaid) && keyId.equals(that.keyId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(aaid, keyId);
    }

    public static final class Builder {
        private String aaid;
        private String keyId;

        Builder() {
        }

        public Builder aaid(String aaid) {
            this.aaid = aaid;
            return this;
        }

        public Builder keyId(String keyId) {
            this.keyId = keyId;
            return this;
        }

        public AuthenticatorKey build() {
            return new AuthenticatorKey(aaid, keyId);
        }
    }
}
