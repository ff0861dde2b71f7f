/*
 * Models an encrypted payload made of an encrypted key, IV, auth tag, JWK authenticator id,
 * version, and optional salt and additional data. parse reads a ROOT TLV tree, enforces size
 * limits, and feeds each field to a builder in turn. getConfig reverses this by serialising the
 * fields back into a ROOT TLV node. Both directions run through selector dispatchers.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class EncryptedPayloadBase implements ConfigProvider {
    /**
     * Set by the static initializer and used as the logging tag when parsing the JWK fails.
     */
    private static String label;

    static {
        label = "";
        label = LabelDecoder.decodeLabel("", (short) (ConstantPool.nextInt2() ^ 0x6fb), (short) (ConstantPool.nextInt2() ^ 0x6860));
    }

    protected EncryptedPayloadBase() {
    }

    public abstract byte[] getEncryptedKey();

    public abstract byte[] getIv();

    public abstract byte[] getAuthTag();

    public abstract AuthenticatorId getJwk();

    /**
     * getConfig adds an ADDITIONAL_DATA child only when this Optional is present.
     */
    public Optional<byte[]> getAdditionalData() {
        return (Optional) dispatchInstance(230101);
    }

    public Optional<byte[]> getSalt() {
        return (Optional) dispatchInstance(40017);
    }

    public abstract int getVersion();

    public static KeyMaterialFactory newRequestBuilder() {
        return (KeyMaterialFactory) dispatch(132567);
    }

    abstract byte[] getFirstSegment();

    abstract byte[] getSecondSegment();

    /**
     * Although dispatch declares no checked exceptions, the AuthClientException2 thrown inside it
     * still reaches callers unchanged through sneakyThrow.
     */
    public static EncryptedPayloadBase parse(TlvNode node) throws AuthClientException2 {
        return (EncryptedPayloadBase) dispatch(82548, node);
    }

    @Override
    public TlvNode getConfig() {
        return (TlvNode) dispatchInstance(250093);
    }

    /**
     * The whole switch sits inside a catch-all that rethrows the same throwable unchanged, so
     * checked errors pass through a method typed to return Object.
     */
    public static Object dispatch(int selector, Object... args) {
        try {
            switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                case 14:
                    return new EnrollmentBuilder();
                case 15:
                    TlvNode tlvNode = (TlvNode) args[0];
                    tlvNode.checkType(FieldTag.ROOT);
                    int readStatus = TlvMessages.readStatus(tlvNode);
                    // The payload is optional and becomes null when it is absent.
                    byte[] decodeSignature = (byte[]) TlvMessages.extractPayload(tlvNode).orElse(null);
                    byte[] value = tlvNode.getRequiredChild(FieldTag.IV).getValue();
                    TlvNode requiredChild = tlvNode.getRequiredChild(FieldTag.ENCRYPTED_KEY);
                    int length = requiredChild.getValue().length;
                    short keySize6 = (short) (KeyProviderD.getInt() ^ 0x30e9);
                    int[] charArray = new int[2];
                    CodePointIterator codePointIterator = new CodePointIterator("");
                    int index = 0;
                    while (codePointIterator.hasNext()) {
                        int nextChar = codePointIterator.nextChar();
                        CharCodec forCode = CharCodec.forCode(nextChar);
                        charArray[index] = forCode.decodeChar((keySize6 ^ index) + forCode.encodeChar(nextChar));
                        index++;
                    }
                    // This suffix is built once and appended to each of the three size-error
                    // messages below.
                    String suffix = new String(charArray, 0, index);
                    // An encrypted key longer than 128 bytes is rejected with INVALID_DATA, and
                    // the actual length is included in the message. A 129-byte key fails, while a
                    // 128-byte key passes.
                    if (length > 128) {
                        StringBuilder sb = new StringBuilder();
                        short keySize6a = (short) (KeyProviderB.getIntValue() ^ 0x613f);
                        int[] vCharArray = new int[63];
                        CodePointIterator vCpit = new CodePointIterator("");
                        int aInt = 0;
                        while (vCpit.hasNext()) {
                            int vLow6 = vCpit.nextChar();
                            CharCodec vCodec = CharCodec.forCode(vLow6);
                            vCharArray[aInt] = vCodec.decodeChar(keySize6a + keySize6a + keySize6a + aInt + vCodec.encodeChar(vLow6));
                            aInt++;
                        }
                        String message = sb.append(new String(vCharArray, 0, aInt)).append(requiredChild.getValue().length).append(suffix).toString();
                        throw new AuthClientException2(ErrorCode.INVALID_DATA, message);
                    }
                    byte[] value2 = requiredChild.getValue();
                    TlvNode requiredChild2 = tlvNode.getRequiredChild(FieldTag.JWK);
                    // The JWK field must be exactly 2 bytes. It is read as an int from a
                    // SizedDataInputStream and mapped through AuthenticatorId.fromValue.
                    if (requiredChild2.getValue().length != 2) {
                        String message = ClassNameDecoder.decodeString("", (short) (KeyProviderB.getIntValue() ^ 0x2006)) + requiredChild2.getValue().length + suffix;
                        throw new AuthClientException2(ErrorCode.INVALID_DATA, message);
                    }
                    AuthenticatorId authenticatorId;
                    try (SizedDataInputStream sizedDataInputStream = new SizedDataInputStream(requiredChild2.getValue())) {
                        authenticatorId = AuthenticatorId.fromValue(ByteUtils.readInt(sizedDataInputStream));
                    } catch (IOException | IllegalArgumentException e) {
                        Exception exception = e;
                        String str = label;
                        short keySize6b = (short) (KeyProviderE.getSeedHash() ^ 0x346b);
                        int[] charArray2 = new int[24];
                        CodePointIterator cwCpit = new CodePointIterator("");
                        int cwAInt = 0;
                        while (cwCpit.hasNext()) {
                            int cwLow = cwCpit.nextChar();
                            CharCodec cwCodec = CharCodec.forCode(cwLow);
                            charArray2[cwAInt] = cwCodec.decodeChar(cwCodec.encodeChar(cwLow) - (keySize6b ^ cwAInt));
                            cwAInt++;
                        }
                        Logger.info(str, new String(charArray2, 0, cwAInt), exception);
                        throw new AuthClientException2(ErrorCode.PARSE_FAILURE, exception);
                    }
                    TlvNode requiredChild3 = tlvNode.getRequiredChild(FieldTag.AUTH_TAG);
                    // The auth tag may be at most 32 bytes, so a 33-byte tag is rejected.
                    if (requiredChild3.getValue().length > 32) {
                        String message = NativeTraceWriter.transformText("", (short) (KeyProviderB.getIntValue() ^ 0x7e5d), (short) (KeyProviderB.getIntValue() ^ 0x7d1a)) + requiredChild3.getValue().length + suffix;
                        throw new AuthClientException2(ErrorCode.INVALID_DATA, message);
                    }
                    byte[] value3 = requiredChild3.getValue();
                    Optional<TlvNode> findChild = tlvNode.findChild(FieldTag.ADDITIONAL_DATA);
                    byte[] additionalData = findChild.isPresent() ? findChild.get().getValue() : null;
                    // The builder calls take the fields in the order they were read: status,
                    // payload, IV, encrypted key, JWK, auth tag, then additional data (possibly
                    // null).
                    return newRequestBuilder().withSize(readStatus).decodeSignature(decodeSignature).parseEncoded(value).parseSealed(value2).wrapKey(authenticatorId).parseRaw(value3).decodeKeyBlob(additionalData).getEncoder();
                default:
                    return null;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Unmatched selectors return null. Cases 1 and 9 wrap the two segment getters in an Optional,
     * with null becoming empty.
     */
    private Object dispatchInstance(int selector, Object... args) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return Optional.ofNullable(getFirstSegment());
            case 9:
                return Optional.ofNullable(getSecondSegment());
            // Builds the header commands from the version, the salt (or null) and the IV, then
            // appends the encrypted key, the JWK as int bytes and the auth tag. Additional data is
            // added only if present.
            case 2494:
                try {
                    List list = new ArrayList<>(TlvMessages.buildCommands(getVersion(), (byte[]) getSalt().orElse(null), getIv()));
                    list.add(TlvNode.deserialize(FieldTag.ENCRYPTED_KEY, getEncryptedKey()));
                    list.add(TlvNode.deserialize(FieldTag.JWK, ByteUtils.intToBytes(getJwk().getValue())));
                    list.add(TlvNode.deserialize(FieldTag.AUTH_TAG, getAuthTag()));
                    if (getAdditionalData().isPresent()) {
                        list.add(TlvNode.deserialize(FieldTag.ADDITIONAL_DATA, (byte[]) getAdditionalData().get()));
                    }
                    return TlvNode.ofChildren(FieldTag.ROOT, list);
                } catch (AuthClientException2 e) {
                    throw new IllegalStateException(e);
                }
            default:
                return null;
        }
    }

    public Object invoke(int selector, Object... args) {
        return dispatchInstance(selector, args);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because the cast to T is erased, the throwable leaves as-is. The RuntimeException return
        // type lets callers write throw sneakyThrow(th) so the compiler sees that branch end.
        throw (T) thrown;
    }
}
