package app.auth;

import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

public enum StatusMapper {
    OK(AuthenticatorStatusCode.UAF_CMD_STATUS_OK, AsmStatusCode.UAF_ASM_STATUS_OK),
    ERROR(AuthenticatorStatusCode.UAF_CMD_STATUS_ERR_UNKNOWN, AsmStatusCode.UAF_ASM_STATUS_ERROR),
    ACCESS_DENIED(AuthenticatorStatusCode.UAF_CMD_STATUS_ACCESS_DENIED, AsmStatusCode.UAF_ASM_STATUS_ACCESS_DENIED),
    USER_NOT_ENROLLED(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_NOT_ENROLLED, AsmStatusCode.UAF_ASM_STATUS_USER_NOT_ENROLLED),
    CANNOT_RENDER_TRANSACTION_CONTENT(AuthenticatorStatusCode.UAF_CMD_STATUS_CANNOT_RENDER_TRANSACTION_CONTENT,
            AsmStatusCode.UAF_ASM_STATUS_CANNOT_RENDER_TRANSACTION_CONTENT),
    USER_CANCELLED(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_CANCELLED, AsmStatusCode.UAF_ASM_STATUS_USER_CANCELLED),
    INSUFFICIENT_RESOURCES(AuthenticatorStatusCode.UAF_CMD_STATUS_INSUFFICIENT_RESOURCES,
            AsmStatusCode.UAF_ASM_STATUS_INSUFFICIENT_AUTHENTICATOR_RESOURCES),
    KEY_DISAPPEARED_PERMANENTLY(AuthenticatorStatusCode.UAF_CMD_STATUS_KEY_DISAPPEARED_PERMANENTLY,
            AsmStatusCode.UAF_ASM_STATUS_KEY_DISAPPEARED_PERMANENTLY),
    USER_LOCKOUT(AuthenticatorStatusCode.UAF_CMD_STATUS_USER_LOCKOUT, AsmStatusCode.UAF_ASM_STATUS_USER_LOCKOUT);

    public static final StatusMapper OK_STATUS = OK;
    public static final StatusMapper SUCCESS = OK;
    public static final StatusMapper DEFAULT = OK;

    private final AuthenticatorStatusCode statusCode;
    private final AsmStatusCode asmStatusCode;

    StatusMapper(AuthenticatorStatusCode statusCode, AsmStatusCode asmStatusCode) {
        this.statusCode = statusCode;
        this.asmStatusCode = asmStatusCode;
    }

    public AsmStatusCode toAsmStatus() {
        return asmStatusCode;
    }

    public AsmStatusCode toAsmCode() {
        return asmStatusCode;
    }

    public AsmStatusCode getCode() {
        return asmStatusCode;
    }

    public AsmStatusCode toStatusCode() {
        return asmStatusCode;
    }

    public static StatusMapper map(AuthenticatorStatusCode statusCode) {
        for (StatusMapper mapper : values()) {
            if (mapper.statusCode == statusCode) {
                return mapper;
            }
        }
        return ERROR;
    }

    public static StatusMapper mapStatus(AuthenticatorStatusCode statusCode) {
        return map(statusCode);
    }

    public static StatusMapper fromCode(AuthenticatorStatusCode statusCode) {
        return map(statusCode);
    }

    public static StatusMapper fromStatus(AuthenticatorStatusCode statusCode) {
        return map(statusCode);
    }
}
