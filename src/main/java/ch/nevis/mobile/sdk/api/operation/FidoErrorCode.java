package ch.nevis.mobile.sdk.api.operation;

public enum FidoErrorCode {
    NO_ERROR(0x00),
    USER_CANCELED(0x03),
    NO_SUITABLE_AUTHENTICATOR(0x05),
    PROTOCOL_ERROR(0x06),
    UNTRUSTED_FACET_ID(0x07),
    KEY_DISAPPEARED_PERMANENTLY(0x09),
    AUTHENTICATOR_ACCESS_DENIED(0x0c),
    USER_NOT_RESPONSIVE(0x0e),
    INSUFFICIENT_AUTHENTICATOR_RESOURCES(0x0f),
    USER_LOCKOUT(0x10),
    USER_NOT_ENROLLED(0x11),
    UNKNOWN(0xff);

    private final int code;

    FidoErrorCode(final int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }

    public String description() {
        return name();
    }
}
