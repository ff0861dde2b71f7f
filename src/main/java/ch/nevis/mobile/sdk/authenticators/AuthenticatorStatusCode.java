package ch.nevis.mobile.sdk.authenticators;

public enum AuthenticatorStatusCode {
    UAF_CMD_STATUS_OK(0x00),
    UAF_CMD_STATUS_ERR_UNKNOWN(0x01),
    UAF_CMD_STATUS_ACCESS_DENIED(0x02),
    UAF_CMD_STATUS_USER_NOT_ENROLLED(0x03),
    UAF_CMD_STATUS_CANNOT_RENDER_TRANSACTION_CONTENT(0x04),
    UAF_CMD_STATUS_USER_CANCELLED(0x05),
    UAF_CMD_STATUS_ATTESTATION_NOT_SUPPORTED(0x07),
    UAF_CMD_STATUS_PARAMS_INVALID(0x08),
    UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY(0x09),
    UAF_CMD_STATUS_TIMEOUT(0x0a),
    UAF_CMD_STATUS_USER_NOT_RESPONSIVE(0x0e),
    UAF_CMD_STATUS_INSUFFICIENT_RESOURCES(0x0f),
    UAF_CMD_STATUS_USER_LOCKOUT(0x10);

    private final int code;

    AuthenticatorStatusCode(final int code) {
        this.code = code;
    }

    public int code() {
        return code;
    }

    public String description() {
        return name();
    }
}
