/*
 * Describes a versioned key record with optional nonce and extra bytes and an enabled flag, and
 * converts it to and from a TLV tree rooted at FieldTag.ROOT. Subclasses supply the raw fields.
 * getConfig serialises them through the instance dispatch, and fromTlv parses a node back into a
 * payload through the static dispatch and a ByteDecoder builder chain. The enabled flag is stored
 * as a FLAG node holding NAME and VALUE children, and reading it defaults to true. Every public
 * accessor passes an operation code whose remainder, modulo a seed-derived divisor, selects the
 * branch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class TlvPayload implements ConfigProvider {

    protected TlvPayload() {
    }

    public static ByteDecoder newBuilder() {
        return (ByteDecoder) dispatchStatic(225100, new Object[0]);
    }

    public abstract byte[] getKeyData();

    public abstract boolean isEnabled();

    abstract byte[] getHeader();

    abstract byte[] getPayload();

    public abstract int getVersion();

    /**
     * Checked exceptions thrown while reading the node propagate unchanged through sneakyThrow,
     * even those not declared here.
     */
    public static TlvPayload fromTlv(TlvNode node) throws AuthClientException2 {
        return (TlvPayload) dispatchStatic(60036, node);
    }

    public Object invoke(int i, Object... args) {

        return dispatch(i, args);
    }

    // Routes instance calls by the remainder of the operation code.
    private Object dispatch(int i, Object... args) {

        TlvNode node = null;
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {

            case 5:
                // Validity means non-empty key data; a null key array throws NullPointerException.
                return getKeyData().length != 0;
            case 7:
                // Null fields become empty Optionals rather than null.
                return Optional.ofNullable(this.getPayload());
            case 1:
                return Optional.ofNullable(this.getHeader());
            case 2494:
                break;
            default:
                return null;
        }
        List<TlvNode> nodes = new ArrayList<>();
        try {
            // The version is narrowed to one byte, so only its low eight bits survive: version 2
            // is stored as 0x02, and version 300 as 44.
            nodes.add(TlvNode.deserialize(FieldTag.VERSION, new byte[]{(byte) this.getVersion()}));
            // Children are appended in a fixed order: VERSION, optional NONCE, KEY_DATA, optional
            // EXTRA, then FLAG.
            if (this.getOptionalNonce().isPresent()) {
                nodes.add(TlvNode.deserialize(FieldTag.NONCE, (byte[]) this.getOptionalNonce().get()));
            }
            nodes.add(TlvNode.deserialize(FieldTag.KEY_DATA, this.getKeyData()));
            if (this.getOptionalExtra().isPresent()) {
                nodes.add(TlvNode.deserialize(FieldTag.EXTRA, (byte[]) this.getOptionalExtra().get()));
            }
            nodes.add(tlvFlag(this.isEnabled()));
            node = TlvNode.ofChildren(FieldTag.ROOT, nodes);
        } catch (AuthClientException2 codecException) {
            // Encoding failures surface as an unchecked IllegalStateException, so getConfig needs
            // no throws clause.
            throw new IllegalStateException(codecException);
        }
        return node;

    }

    // Routes static calls by the remainder of the operation code.
    public static Object dispatchStatic(int i, Object... objects) {
        try {
            switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {

                case 10:
                    return new ResultBuilder7().withFlag(true);
                case 12: {
                    TlvNode node = (TlvNode) objects[0];
                    node.checkType(FieldTag.ROOT);
                    int level = TlvMessages.readStatus(node);
                    byte[] extractPayload = (byte[]) TlvMessages.extractPayload(node).orElse(null);
                    byte[] keyData = node.getRequiredChild(FieldTag.KEY_DATA).getValue();
                    Optional<TlvNode> findChild = node.findChild(FieldTag.EXTRA);
                    // EXTRA is optional and maps to null when absent, while KEY_DATA is required.
                    byte[] extra = findChild.isPresent() ? findChild.get().getValue() : null;
                    boolean flag = readFlag(node);
                    // Fields are fed to the builder in the order level, payload, key data, extra
                    // and flag before asSource builds the result.
                    return newBuilder().withLevel(level).parse(extractPayload).fromBytes(keyData).decode(extra).withFlag(flag).asSource();
                }
                case 11: {
                    boolean z = (Boolean) objects[0];

                    CharCodec forCode;
                    FieldTag nameTag = FieldTag.NAME;
                    // The per-character key is derived from ConstantsA and xored with the
                    // character index, so each position is shifted by a different amount.
                    short intValue = (short) (ConstantsA.getIntValue() ^ 0x1862);
                    int[] chars = new int[34];
                    CharCursor charCursor = new CharCursor("");
                    int length;
                    // Decodes the flag name character by character.
                    for (length = 0; charCursor.hasNext(); ++length) {
                        int code = charCursor.nextChar();
                        forCode = CharCodec.forCode(code);
                        // Each character is mapped through its CharCodec: it is encoded, offset by
                        // the key, then decoded back, filling chars up to length.
                        chars[length] = forCode.decodeChar((intValue ^ length) + forCode.encodeChar(code));
                    }
                    TlvNode tvl1 = TlvNode.deserialize(nameTag, new String(chars, 0, length).getBytes(StandardCharsets.UTF_8));
                    // The flag value is written as the UTF-8 text true or false.
                    TlvNode tvl2 = TlvNode.deserialize(FieldTag.VALUE, Boolean.toString(z).getBytes(StandardCharsets.UTF_8));
                    return TlvNode.ofChildren(FieldTag.FLAG, Arrays.asList(tvl1, tvl2));
                }
                case 13: {
                    Optional<TlvNode> flagChild = ((TlvNode) objects[0]).findChild(FieldTag.FLAG);
                    // Defaults to true when there is no FLAG child or when its name does not
                    // match.
                    boolean flag = true;
                    if (flagChild.isPresent()) {
                        TlvNode flagNode = flagChild.get();

                        String expectedName = CipherHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x7a8c), (short) (SeedGenerator2.getIntValue() ^ 0x22dc));
                        String name = new String(flagNode.getRequiredChild(FieldTag.NAME).getValue(), StandardCharsets.UTF_8);
                        if (name.equals(expectedName)) {
                            // Boolean.parseBoolean yields true only for the text true, ignoring
                            // case; any other value reads as false.
                            flag = Boolean.parseBoolean(new String(flagNode.getRequiredChild(FieldTag.VALUE).getValue(), StandardCharsets.UTF_8));
                        }
                    }
                    return flag;
                }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }

    }

    private static TlvNode tlvFlag(boolean flag) throws AuthClientException2 {
        return (TlvNode) dispatchStatic(85045, flag);
    }

    public Optional<byte[]> getOptionalExtra() {
        return (Optional<byte[]>) this.dispatch(20015, new Object[0]);
    }

    public Optional<byte[]> getOptionalNonce() {
        return (Optional<byte[]>) this.dispatch(180073, new Object[0]);
    }

    public boolean isValid() {
        return (Boolean) this.dispatch(227596, new Object[0]);
    }

    @Override
    public TlvNode getConfig() {
        return (TlvNode) this.dispatch(135047, new Object[0]);
    }

    private static boolean readFlag(TlvNode node) throws AuthClientException2 {
        return (Boolean) dispatchStatic(112558, node);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
