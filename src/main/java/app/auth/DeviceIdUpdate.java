package app.auth;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class DeviceIdUpdate implements JwtPayload {
    private final String deviceId;
    private final String dispatchTargetId;
    private final Set<String> dispatchTargetIds;
    private final Set<AuthenticatorKey> authenticators;

    DeviceIdUpdate(String deviceId, String dispatchTargetId, Set<String> dispatchTargetIds, Set<AuthenticatorKey> authenticators) {
        this.deviceId = deviceId;
        this.dispatchTargetId = dispatchTargetId;
        this.dispatchTargetIds = Collections.unmodifiableSet(new LinkedHashSet<>(dispatchTargetIds));
        this.authenticators = Collections.unmodifiableSet(new LinkedHashSet<>(authenticators));
    }

    public static Builder builder() {
        return new Builder();
    }

    public String deviceId() {
        return deviceId;
    }

    public String dispatchTargetId() {
        return dispatchTargetId;
    }

    public Set<String> dispatchTargetIds() {
        return dispatchTargetIds;
    }

    public Set<AuthenticatorKey> authenticators() {
        return authenticators;
    }

    public static final class Builder {
        private String deviceId;
        private String dispatchTargetId;
        private Set<String> dispatchTargetIds = Collections.emptySet();
        private Set<AuthenticatorKey> authenticators = Collections.emptySet();

        Builder() {
        }

        public Builder deviceId(String deviceId) {
            this.deviceId = Objects.requireNonNull(deviceId);
            return this;
        }

        public Builder dispatchTargetId(String dispatchTargetId) {
            this.dispatchTargetId = Objects.requireNonNull(dispatchTargetId);
            return this;
        }

        public Builder dispatchTargetIds(Set<String> dispatchTargetIds) {
            this.dispatchTargetIds = Objects.requireNonNull(dispatchTargetIds);
            return this;
        }

        public Builder authenticators(Set<AuthenticatorKey> authenticators) {
            this.authenticators = Objects.requireNonNull(authenticators);
            return this;
        }

        public DeviceIdUpdate build() {
            if (deviceId == null || dispatchTargetId == null) {
                throw new IllegalStateException();
            }
            return new DeviceIdUpdate(deviceId, dispatchTargetId, dispatchTargetIds, authenticators);
        }
    }
}
