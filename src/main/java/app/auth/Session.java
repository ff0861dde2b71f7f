/*
 * Turns an authenticator response into an AsyncOperationResult. A non-OK authenticator status is
 * logged and mapped to an ASM status. An OK status attaches a SessionHandle built from the auth
 * context and the Base64-encoded processor config. If building that handle throws, the failure is
 * logged and reported as UAF_ASM_STATUS_ERROR. logTag is decoded once in the static initializer
 * and shared by every log call.
 */
package app.auth;

import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class Session {
    /**
     * Replaced by the decoded tag in the static block before any instance exists.
     */
    private static String logTag = "";
    private final Base64Codec codec;

    static {
        short s11 = (short)(StateMixer.getSeedHash() ^ 0x5049);
        short s2 = (short)(StateMixer.getSeedHash() ^ 0x4530);
        int[] codes = new int[26];
        CodePointIterator codePointIterator = new CodePointIterator("");
        int n2 = 0;
        while (codePointIterator.hasNext()) {
            int c2 = codePointIterator.nextChar();
            CharCodec charCodec = CharCodec.forCode(c2);
            codes[n2] = charCodec.decodeChar(s11 + n2 + charCodec.encodeChar(c2) + s2);
            n2++;
        }
        logTag = new String(codes, 0, n2);
    }

    @Inject
    public Session(Base64Codec base64Codec) {
        this.codec = base64Codec;
    }

    private Object route(int n, Object ... objectArray2) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                AuthResponse authResponse = (AuthResponse)objectArray2[0];
                AuthContext authContext = (AuthContext)objectArray2[1];
                // The result starts empty with the response's request as its source. Both paths
                // then add a status.
                ResultVisitor asyncOperationResult2 = AsyncOperationResult.createEmpty().withSource(authResponse.getRequest());
                AuthenticatorStatusCode id = authResponse.getRequest().getStatusCode();
                AsmStatusCode asmStatusCode;
                // The comparison reads no member of id, so it cannot throw on a null status code.
                // A null code takes the error path.
                if (AuthenticatorStatusCode.UAF_CMD_STATUS_OK != id) {
                    String str = logTag;
                    Object[] arguments = new Object[0];
                    short s1 = (short)(ConstantsA.getInt() ^ 0x2878);
                    short s2 = (short)(ConstantsA.getInt() ^ 0x6FB2);
                    int[] codes = new int[29];
                    CodePointIterator iterator = new CodePointIterator("");
                    int count = 0;
                    while (iterator.hasNext()) {
                        int c = iterator.nextChar();
                        CharCodec charCodec = CharCodec.forCode(c);
                        codes[count] = charCodec.decodeChar((count * s2 ^ s1) + charCodec.encodeChar(c));
                        count++;
                    }
                    Logger.log(str, new String(codes, 0, count), arguments);
                    // The failed status is mapped through StatusMapper, and no handle is attached.
                    asmStatusCode = StatusMapper.fromStatus(id).toAsmStatus();
                } else {
                    // The OK status is set before the handle is built. If building throws, the
                    // withStatus call after the catch applies the error status.
                    asyncOperationResult2.withStatus(StatusMapper.OK_STATUS.toAsmStatus());
                    try {
                        // Any exception from the processor config lookup, the Base64 encoding or
                        // SessionHandle.create is caught below.
                        return asyncOperationResult2.withErrorData(SessionHandle.create(authContext, this.codec.encode(authResponse.getProcessor().getConfig().getEncoded()))).result();
                    }
                    catch (Exception exception) {
                        String currentTag = logTag;
                        ErrorCode errorDetails = ErrorCode.UNKNOWN;
                        // Logged with ErrorCode.UNKNOWN's code and the exception's message.
                        Logger.logThrowable(currentTag, exception, errorDetails.getCode(), exception.getMessage());
                        asmStatusCode = AsmStatusCode.UAF_ASM_STATUS_ERROR;
                    }
                }
                // Reached from the non-OK branch and after a caught exception, each with its own
                // status.
                return asyncOperationResult2.withStatus(asmStatusCode).result();
            }
        }
        return null;
    }

    public Object dispatch(int n, Object ... objectArray) {
        return this.route(n, objectArray);
    }

    public AsyncOperationResult authenticate(AuthResponse authResponse, AuthContext authContext) {
        return (AsyncOperationResult)this.route(237596, authResponse, authContext);
    }
}
