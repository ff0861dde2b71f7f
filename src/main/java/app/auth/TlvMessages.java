package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import java.util.ArrayList;
import java.util.List;

/**
 * Central low-level factory for {@link TlvNode} trees.
 * Builds request payloads for the protocol and unpacks response nodes back into
 * Java values. All methods are static.
 */
public class TlvMessages {

    private static String logTag;

    static {
        // Decode the tag used for log output
        short key = (short) (SeedSource.getSeed() ^ 0x5d8e);
        int[] codes = new int[17];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            int value = codec.encodeChar(code);
            codes[i] = codec.decodeChar((KeyTable.table[i % KeyTable.table.length] ^ key + key + i) + value);
            i++;
        }
        logTag = new String(codes, 0, i);
    }

    private TlvMessages() {

    }

    /**
     * Wraps {@code data} as a {@code PAYLOAD} child of a new node tagged with {@code tag}.
     *
     * @throws IllegalStateException if constructing the node fails
     */
    public static TlvNode createMessage(FieldTag tag, byte[] data) {
        return (TlvNode) dispatch(77537, tag, data);
    }

    /**
     * Reads an optional {@code EXTRA} field from {@code node} and returns its value.
     *
     * @return the field value, or empty if the field is absent
     * @throws AuthClientException2 if the field exceeds the maximum allowed size
     */
    @SuppressWarnings("OptionalUsedAsFieldOrParameterType")
    public static Optional<byte[]> extractPayload(TlvNode node) throws AuthClientException2 {
        return (Optional<byte[]>) dispatch(85037, node);
    }

    /**
     * Reads the server status code from the first byte of the required {@code STATUS} child.
     *
     * @return the status integer (server status code)
     * @throws AuthClientException2 if the child has an unexpected length
     */
    public static int readStatus(TlvNode node) throws AuthClientException2 {
        return (Integer) dispatch(107547, node);
    }

    /**
     * Builds a list of TLV command nodes for an encrypted server request.
     * Always includes a {@code STATUS} and a {@code DATA} field; an optional
     * {@code EXTRA} field is placed between them when {@code extra} is non-null.
     *
     * @param fingerprint the value stored as a single byte in the {@code STATUS} field
     * @param extra optional extra data (may be {@code null})
     * @param ciphertext the encrypted command payload
     * @return ordered list of TLV nodes ready to be sent to the server
     * @throws IllegalStateException if constructing a node fails
     */
    public static List<TlvNode> buildCommands(int fingerprint, byte[] extra, byte[] ciphertext) {
        return (List<TlvNode>) dispatch(67532, fingerprint, extra, ciphertext);
    }

    public static Object dispatch(int op, Object... args) {
        try {
            switch (op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 3: {
                    Optional<TlvNode> extra = ((TlvNode) args[0]).findChild(FieldTag.EXTRA);
                    if (extra.isPresent()) {
                        if (((TlvNode) extra.get()).getValue().length > 512) {
                            String message = MessageDecoder.decode("",
                                    (short) (SeedGenerator2.getIntValue() ^ 0x246b), (short) (SeedGenerator2.getIntValue() ^ 0x1ac8))
                                    + ((TlvNode) extra.get()).getValue().length + ClassProbe.decodeString("",
                                    (short) (SeedGenerator.getSeedInt() ^ 0xffffeb5a), (short) (SeedGenerator.getSeedInt() ^ 0xfffffc1e));
                            Logger.info(logTag, message);
                            throw new AuthClientException2(ErrorCode.INVALID_RESPONSE, message);
                        }
                        return Optional.of(((TlvNode) extra.get()).getValue());
                    }
                    return Optional.empty();
                }
                case 4: {
                    TlvNode status = ((TlvNode) args[0]).getRequiredChild(FieldTag.STATUS);
                    if (status.getValue().length != 1) {
                        StringBuilder builder = new StringBuilder()
                                .append(TextDecoder.decode("",
                                        (short) (SeedGenerator.getSeedInt() ^ 0xffffbe98), (short) (SeedGenerator.getSeedInt() ^ 0xffff84c8)))
                                .append(status.getValue().length);
                        short key = (short) (SeedGenerator3.getSeed() ^ 0x5db5);
                        short key2 = (short) (SeedGenerator3.getSeed() ^ 0x7cea);
                        int[] codes = new int[2];
                        CharCursor cursor = new CharCursor("");
                        int i = 0;
                        while (cursor.hasNext()) {
                            int code = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(code);
                            codes[i] = codec.decodeChar(key + i + codec.encodeChar(code) + key2);
                            i++;
                        }
                        String message = builder.append(new String(codes, 0, i)).toString();
                        Logger.info(logTag, message);
                        throw new AuthClientException2(ErrorCode.INVALID_RESPONSE, message);
                    }

                    return (int) status.getValue()[0];
                }
                case 5: {
                    int fingerprint = (Integer) args[0];
                    byte[] extra = (byte[]) args[1];
                    byte[] ciphertext = (byte[]) args[2];
                    List<TlvNode> commands = new ArrayList<>();

                    try {
                        commands.add(TlvNode.deserialize(FieldTag.STATUS, new byte[]{(byte) fingerprint}));
                        if (extra != null) {
                            commands.add(TlvNode.deserialize(FieldTag.EXTRA, extra));
                        }
                        commands.add(TlvNode.deserialize(FieldTag.DATA, ciphertext));
                    } catch (AuthClientException2 e) {
                        throw new IllegalStateException(e);
                    }
                    return commands;
                }
                case 6: {
                    FieldTag tag = (FieldTag) args[0];
                    byte[] data = (byte[]) args[1];
                    List<TlvNode> children = new ArrayList<>();

                    try {
                        children.add(TlvNode.deserialize(FieldTag.PAYLOAD, data));
                        return TlvNode.ofChildren(tag, children);
                    } catch (AuthClientException2 e) {
                        throw new IllegalStateException(e);
                    }
                }
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows any throwable, including checked ones, without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
