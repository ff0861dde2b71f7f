package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import java.util.EnumMap;
import java.util.Map;

public final class StatusMapping {
    public static final Map<AsmStatusCode, FidoErrorCode> errorCodes = new EnumMap<>(AsmStatusCode.class);

    static {
        errorCodes.put(AsmStatusCode.UAF_ASM_STATUS_ERROR, FidoErrorCode.UNKNOWN);
        errorCodes.put(AsmStatusCode.UAF_ASM_STATUS_ACCESS_DENIED, FidoErrorCode.AUTHENTICATOR_ACCESS_DENIED);
        errorCodes.put(AsmStatusCode.UAF_ASM_STATUS_USER_CANCELLED, FidoErrorCode.USER_CANCELED);
        errorCodes.put(AsmStatusCode.UAF_ASM_STATUS_AUTHENTICATOR_DISCONNECTED, FidoErrorCode.NO_SUITABLE_AUTHENTICATOR);
        errorCodes.put(AsmStatusCode.UAF_ASM_STATUS_INSUFFICIENT_AUTHENTICATOR_RESOURCES, FidoErrorCode.INSUFFICIENT_AUTHENTICATOR_RESOURCES);
        errorCodes.put(AsmStatusCode.UAF_ASM_STATUS_USER_NOT_ENROLLED, FidoErrorCode.USER_NOT_ENROLLED);
        errorCodes.put(AsmStatusCode.UAF_ASM_STATUS_KEY_DISAPPEARED_PERMANENTLY, FidoErrorCode.KEY_DISAPPEARED_PERMANENTLY);
        errorCodes.put(AsmStatusCode.UAF_ASM_STATUS_USER_LOCKOUT, FidoErrorCode.USER_LOCKOUT);
    }
}
