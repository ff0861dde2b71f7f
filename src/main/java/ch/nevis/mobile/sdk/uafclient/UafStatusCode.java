package ch.nevis.mobile.sdk.uafclient;

public enum UafStatusCode {
    OK(1200),
    ACCEPTED(1202),
    UNAUTHORIZED(1401),
    FORBIDDEN(1403),
    NOT_FOUND(1404),
    REQUEST_TIMEOUT(1408),
    UNKNOWN_AAID(1480),
    REQUEST_INVALID(1491),
    UNACCEPTABLE_AUTHENTICATOR(1492),
    REVOKED_AUTHENTICATOR(1493);

    private final int code;

    UafStatusCode(final int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }

    public String description() {
        return name();
    }

    public static UafStatusCode forCode(final int code) {
        for (UafStatusCode statusCode : values()) {
            if (statusCode.code == code) {
                return statusCode;
            }
        }
        throw new IllegalArgumentException();
    }
}
