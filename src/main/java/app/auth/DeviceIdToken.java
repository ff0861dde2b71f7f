package app.auth;

import java.util.Objects;

final class DeviceIdToken implements JwtPayload {
    private final String id;

    private DeviceIdToken(String id) {
        this.id = id;
    }

    static Builder builder() {
        return new Builder();
    }

    String getId() {
        return id;
    }

    static final class Builder {
        private String id;

        Builder withId(String id) {
            this.id = Objects.requireNonNull(id);
            return this;
        }

        DeviceIdToken build() {
            if (id == null) {
                throw new IllegalStateException();
            }
            return new DeviceIdToken(id);
        }
    }
}
