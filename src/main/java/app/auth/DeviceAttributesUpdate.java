package app.auth;

public final class DeviceAttributesUpdate implements JwtPayload {
    private final String dispatchTargetId;
    private final String requestId;
    private final long timestamp;
    private final String name;
    private final String fcmRegistrationToken;

    DeviceAttributesUpdate(String dispatchTargetId, String requestId, long timestamp, String name,
            String fcmRegistrationToken) {
        this.dispatchTargetId = dispatchTargetId;
        this.requestId = requestId;
        this.timestamp = timestamp;
        this.name = name;
        this.fcmRegistrationToken = fcmRegistrationToken;
    }

    public static DeviceAttributesUpdateBuilder builder() {
        return new DeviceAttributesUpdateBuilder();
    }

    public String dispatchTargetId() {
        return dispatchTargetId;
    }

    public String requestId() {
        return requestId;
    }

    public long timestamp() {
        return timestamp;
    }

    public String name() {
        return name;
    }

    public String fcmRegistrationToken() {
        return fcmRegistrationToken;
    }
}
