package app.auth;

import java.util.Objects;

public final class DeviceClaims implements JwtPayload {

    private final String accountId;

    DeviceClaims(String accountId) {
        this.accountId = accountId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String accountId() {
        return accountId;
    }

    public static final class Builder {
        private String accountId;

        Builder() {
        }

        public Builder accountId(String accountId) {
            this.accountId = Objects.requireNonNull(accountId);
            return this;
        }

        public DeviceClaims build() {
            if (accountId == null) {
                throw new IllegalStateException();
            }
            return new DeviceClaims(accountId);
        }
    }
}
