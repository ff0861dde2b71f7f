package app.auth;

import java.util.Objects;

public final class DeviceAttributesUpdateBuilder {
    private String dispatchTargetId;
    private String requestId;
    private long timestamp;
    private String name;
    private String fcmRegistrationToken;

    DeviceAttributesUpdateBuilder() {
    }

    public DeviceAttributesUpdateBuilder dispatchTargetId(String dispatchTargetId) {
        this.dispatchTargetId = Objects.requireNonNull(dispatchTargetId);
        return this;
    }

    public DeviceAttributesUpdateBuilder requestId(String requestId) {
        this.requestId = Objects.requireNonNull(requestId);
        return this;
    }

    public DeviceAttributesUpdateBuilder timestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public DeviceAttributesUpdateBuilder name(String name) {
        this.name = name;
        return this;
    }

    public DeviceAttributesUpdateBuilder fcmRegistrationToken(String fcmRegistrationToken) {
        this.fcmRegistrationToken = fcmRegistrationToken;
        return this;
    }

    public DeviceAttributesUpdate build() {
        if (dispatchTargetId == null || requestId == null) {
            throw new IllegalStateException();
        }
        return new DeviceAttributesUpdate(dispatchTargetId, requestId, timestamp, name, fcmRegistrationToken);
    }
}
