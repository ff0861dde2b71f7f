/*
 * Turns an authenticator response into an AsyncOperationResult tagged with its source
 * authenticator. A UAF OK status yields an OK result carrying the attestation payload,
 * Base64-encoded by the injected codec and wrapped together with the AuthContext. Any other status
 * is logged and mapped to its ASM status. The log tag is built once in the static initializer and
 * shared by every instance.
 */
package app.auth;

import ch.nevis.mobile.sdk.asm.AsmStatusCode;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class AsmAuthenticator {
    private static String logTag;
    private final Base64Codec codec;

    static {
        logTag = "";
        // decode the obfuscated log tag
        short key = (short) (SeedGenerator2.getIntValue() ^ 0x4fab);
        // Each tag code point is shifted by key, offset and its index; the 22-slot array bounds
        // the tag at 22 code points.
        short offset = (short) (SeedGenerator2.getIntValue() ^ 0x228f);
        int[] tag = new int[22];
        CodePointIterator tagChars = new CodePointIterator("");
        int tagLength = 0;
        while (tagChars.hasNext()) {
            int codePoint = tagChars.next();
            CharCodec charCodec = CharCodec.forCodePoint(codePoint);
            tag[tagLength] = charCodec.fromValue(key + tagLength + charCodec.toValue(codePoint) + offset);
            tagLength++;
        }
        logTag = new String(tag, 0, tagLength);
    }

    @Inject
    public AsmAuthenticator(Base64Codec codec) {
        this.codec = codec;
    }

    public AsyncOperationResult authenticate(AuthenticatorResponse response, AuthContext context) {
        // route reads operands[0] as the response and operands[1] as the context, so the order of
        // these arguments matters.
        return (AsyncOperationResult) route(205083, response, context);
    }

    private Object route(int opcode, Object... operands) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: // authenticate
                ResultVisitor result =
                        AsyncOperationResult.createEmpty().withSource(
                                ((AuthenticatorResponse) operands[0]).getAuthenticator());
                AuthenticatorStatusCode resultCode =
                        ((AuthenticatorResponse) operands[0]).getAuthenticator().getStatusCode();
                if (AuthenticatorStatusCode.UAF_CMD_STATUS_OK == resultCode) {
                    // The OK status is set before the payload is read, so the catch block only has
                    // to overwrite it with the error status.
                    result.withStatus(StatusMapper.OK.toAsmStatus());
                    try {
                        // The payload comes from the attestation through get() and a cast to
                        // OperationRequestBase; an exception in reading, casting or encoding lands
                        // in the catch below.
                        return result.withErrorData(ScopedConfig.create((AuthContext) operands[1],
                                codec.encode(((OperationRequestBase) ((AuthenticatorResponse) operands[0])
                                        .getAttestation().get()).getConfig().getPayload()))).result();
                    } catch (Exception e) {
                        Logger.logThrowable(logTag, e, ErrorCode.GENERIC.toArray());
                        return result.withStatus(AsmStatusCode.UAF_ASM_STATUS_ERROR).result();
                    }
                } else {
                    Logger.debug(logTag, StringDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffffef3c), (short) (SeedGenerator.getSeedInt() ^ 0xffff8ec9)), new Object[0]);
                    // Non-OK codes go through StatusMapper.map, so each authenticator status gets
                    // its own ASM counterpart instead of one generic error.
                    return result.withStatus(StatusMapper.map(resultCode).toAsmStatus()).result();
                }
        }
        return null;
    }

    public Object dispatch(int opcode, Object... operands) {
        return route(opcode, operands);
    }
}
