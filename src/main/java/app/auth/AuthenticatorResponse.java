/*
 * Models an authenticator's reply to a UAF operation and converts it to and from a TLV tree.
 * Subclasses supply the authenticator result that carries the status, an optional attestation
 * request and raw payload bytes. Instance getters and getConfig go through dispatch, and the
 * static factories go through dispatchStatic; both pick a branch from the selector modulo a value
 * derived from KeyProvider2.getSeed(). fromResult parses a RESPONSE node taken from an AuthResult,
 * fromStatus builds a response that carries only a status, and getConfig writes status,
 * attestation and payload back into a RESPONSE node.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public abstract class AuthenticatorResponse implements ConfigProvider {

    /**
     * Set once by the static initializer and used as the tag for the debug messages in fromResult.
     */
    private static String logTag;

    abstract OperationRequestBase getUafResponse();

    public abstract AuthenticatorResult2 getAuthenticator();

    abstract byte[] getRawData();

    protected AuthenticatorResponse() {
    }

    public static RequestBuilder requestBuilder() { return (RequestBuilder) dispatchStatic(2511, new Object[0]); }

    static {
        logTag = "";
        short key = (short) (KeySourceH.getConstant() ^ 0x3206);
        // Holds up to 23 code points; each is reduced by the key XOR its index, so index 2
        // subtracts key^2.
        int[] codePoints = new int[23];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            codePoints[length] = codec.decodeChar(codec.encodeChar(codePoint) - (key ^ length));
            length++;
        }
        logTag = new String(codePoints, 0, length);
    }

    public static AuthenticatorResponse fromResult(AuthResult authResult) throws AuthClientException2 { return (AuthenticatorResponse) dispatchStatic(210095, authResult); }

    public Object dispatch(int selector, Object... args) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            default:
                return null;
            case 1:
                // Wraps values that subclasses may leave null, so callers test isPresent instead
                // of checking for null.
                return Optional.ofNullable(getUafResponse());
            case 5:
                return Optional.ofNullable(getRawData());
            case 2494:
                // Children are added in a fixed order: status code first, then attestation if
                // present, then payload if present.
                List tlvChildren = new ArrayList();
                try {
                    // The status code is stored as the bytes that ByteUtils.intToBytes produces.
                    tlvChildren.add(TlvNode.deserialize(FieldTag.STATUS_CODE, ByteUtils.intToBytes(getAuthenticator().getStatusCode().code())));
                    if (getAttestation().isPresent()) {
                        // The attestation's own TLV becomes the single child of an ATTESTATION
                        // node.
                        tlvChildren.add(TlvNode.ofChildren(FieldTag.ATTESTATION, Collections.singletonList(((OperationRequestBase) getAttestation().get()).getConfig())));
                    }
                    if (getPayload().isPresent()) {
                        tlvChildren.add(TlvNode.deserialize(FieldTag.PAYLOAD, (byte[]) getPayload().get()));
                    }
                    return TlvNode.ofChildren(FieldTag.RESPONSE, tlvChildren);
                } catch (AuthClientException2 e) {
                    // The checked exception is wrapped because getConfig declares none.
                    throw new IllegalStateException(e);
                }
        }
    }

    public Optional<byte[]> getPayload() { return (Optional) dispatch(127556, new Object[0]); }

    public static AuthenticatorResponse fromStatus(AuthenticatorStatusCode statusCode) { return (AuthenticatorResponse) dispatchStatic(115058, statusCode); }

    public Optional<OperationRequestBase> getAttestation() { return (Optional) dispatch(55023, new Object[0]); }

    /**
     * Shared entry point for the static factories. Any Throwable, including the checked
     * AuthClientException2, is rethrown unchanged through sneakyThrow.
     */
    public static Object dispatchStatic(int selector, Object... args) {
        try {
            OperationRequestBase attestation = null;
            RequestBuilder requestBuilder;
            AuthenticatorResult2 authError;
            ResponseBuilder result;
            switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                default:
                    return null;
                case 10:
                    return new RequestBuilder();
                case 11: {
                    AuthResult response = (AuthResult) args[0];
                    authError = response;
                    Objects.requireNonNull(authError);
                    // A non-OK status stops here: the response holds only the source result, and
                    // the payload is never read.
                    if (AuthenticatorStatusCode.UAF_CMD_STATUS_OK != authError.getStatusCode()) {
                        requestBuilder = requestBuilder();
                        result = requestBuilder.withSource(authError);
                        break;
                    }
                    TlvNode payloadTlv = response.getPayload();
                    // Checks that the root node is a RESPONSE node before its children are read.
                    payloadTlv.checkType(FieldTag.RESPONSE);
                    Optional<TlvNode> attestationTlv = payloadTlv.findChild(FieldTag.ATTESTATION);
                    Optional<TlvNode> payloadTlvExt = payloadTlv.findChild(FieldTag.PAYLOAD);
                    // A missing PAYLOAD child leaves the response data null.
                    byte[] payload = payloadTlvExt.isPresent() ? ((TlvNode) payloadTlvExt.get()).getValue() : null;
                    if (attestationTlv.isPresent()) {
                        // The attestation is rebuilt from the ROOT child inside the ATTESTATION
                        // node.
                        attestation = OperationRequestBase.fromState(((TlvNode) attestationTlv.get()).getRequiredChild(FieldTag.ROOT));
                        Logger.debug(logTag, ClassNameDecoder.decodeString("", (short) (ConfigValues.randomInt() ^ 0x5097)), attestation);
                    } else {
                        Logger.debug(logTag, StringDecoderG.decodeString("", (short) (ConstantPool.nextInt2() ^ 0x685d)), new Object[0]);
                    }
                    // The attestation is still null here when the ATTESTATION child was absent.
                    result = requestBuilder().withSource(authError).withData(payload).withConfig(attestation);
                    break;
                }
                case 12:
                    requestBuilder = requestBuilder();
                    // Wraps the bare status code in an OptionalStatusResult so it can act as the
                    // builder's source.
                    authError = OptionalStatusResult.ofStatus((AuthenticatorStatusCode) args[0]);
                    result = requestBuilder.withSource(authError);
                    break;
            }
            // Branches 11 and 12 set result before reaching this line; the default branch has
            // already returned.
            return result.build();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public TlvNode getConfig() { return (TlvNode) dispatch(235087, new Object[0]); }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked under erasure, so the original throwable propagates as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
