/*
 * Abstract envelope header whose subclasses supply a version, a key id and an algorithm; the class
 * converts the header to and from a SIGNED_ENVELOPE TLV node. Encoding through getConfig writes
 * the version bytes, the key id code byte and the algorithm value bytes, in that order. Decoding
 * through fromEncoded checks the node type and a fixed value length. It then reads the three
 * fields back in the same order and feeds them into a builder from createDefault. Length and read
 * failures are logged under TAG before an AuthClientException2 is thrown.
 */
package app.auth;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public abstract class SignedEnvelope
        implements ConfigProvider {
    /**
     * Log tag, built once in the static initializer and used by both decode error paths.
     */
    private static String TAG;
    private static final int FORMAT_VERSION = 5;

    protected SignedEnvelope() {
    }

    // Creates a builder or decodes an encoded envelope, depending on the call id
    public static Object staticDispatch(final int n, final Object... array) {
        try {
            // Any Throwable, including AuthClientException2, leaves through rethrow unchanged,
            // which is how fromEncoded can declare that checked exception.
            switch (n % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 8: {
                    return new RequestBuilder7();
                }
                case 9: {
                    final TlvNode tlvNode = (TlvNode) array[0];
                    tlvNode.checkType(FieldTag.SIGNED_ENVELOPE);
                    // The value must be exactly 5 bytes long; any other length is logged with the
                    // actual length in the message and rejected as INVALID_DATA_LENGTH before any
                    // reading starts.
                    if (tlvNode.getValue().length != 5) {
                        final StringBuilder append = new StringBuilder().append(ServiceProbe.decodeString("", (short) (NoiseSource.nextValue() ^ 0xffff9d03))).append(tlvNode.getValue().length);
                        final short seed = (short) (EntropySource.randomInt() ^ 0x58bc);
                        final short seed2 = (short) (EntropySource.randomInt() ^ 0x5551);
                        final int[] _chars = new int[2];
                        final CharCursor charCursor = new CharCursor("");
                        int index = 0;
                        while (charCursor.hasNext()) {
                            final int nextChar = charCursor.nextChar();
                            final CharCodec forCode = CharCodec.forCode(nextChar);
                            _chars[index] = forCode.decodeChar(seed + index + forCode.encodeChar(nextChar) - seed2);
                            ++index;
                        }
                        final String string = append.append(new String(_chars, 0, index)).toString();
                        Logger.info(SignedEnvelope.TAG, string);
                        throw new AuthClientException2(ErrorCode.INVALID_DATA_LENGTH, string);
                    }
                    // try-with-resources closes the stream whether reading succeeds or fails.
                    try (SizedDataInputStream stream = new SizedDataInputStream(tlvNode.getValue())) {
                        // Fields are read in the order getConfig writes them: an int, then the key
                        // id as an unsigned byte in 0 to 255, then a second int.
                        final int int1 = ByteUtils.readInt(stream);
                        final int unsignedByte = stream.readUnsignedByte();
                        final int int2 = ByteUtils.readInt(stream);
                        // The first int goes to setTimeout, the byte to setHeaders through
                        // KeyId.fromCode and the second int to setCallback through
                        // AuthConfig2.fromValue, so these positions must stay in step with the
                        // encoder.
                        return createDefault().setHeaders(KeyId.fromCode(unsignedByte)).setTimeout(int1).setCallback(AuthConfig2.fromValue(int2)).build();
                    } catch (IOException | IllegalArgumentException exception) {
                        final StringBuilder append2 = new StringBuilder();
                        final short seed = (short) (AcknowledgeCommand.getMessageReplayProtection() ^ 0x63ce);
                        final short seed2 = (short) (AcknowledgeCommand.getMessageReplayProtection() ^ 0x356c);
                        final int[] _chars2 = new int[67];
                        final CharCursor charCursor2 = new CharCursor("");
                        int index2 = 0;
                        while (charCursor2.hasNext()) {
                            final int nextChar2 = charCursor2.nextChar();
                            final CharCodec forCode2 = CharCodec.forCode(nextChar2);
                            _chars2[index2] = forCode2.decodeChar(forCode2.encodeChar(nextChar2) - (seed + index2) + seed2);
                            ++index2;
                        }
                        final String message = append2.append(new String(_chars2, 0, index2)).append(exception.getMessage()).toString();
                        Logger.logThrowable(SignedEnvelope.TAG, exception, new Object[]{message});
                        throw new AuthClientException2(ErrorCode.DECODING_FAILED, message, exception);
                    }
                }
                default: {
                    return null;
                }
            }
        } catch (Throwable t4) {
            throw rethrow(t4);
        }
    }

    public abstract int getVersion();

    /**
     * Decoding starts from this builder, so both plain creation and decoding go through
     * staticDispatch.
     */
    public static ConnectionBuilder createDefault() {
        return (ConnectionBuilder) staticDispatch(182581, new Object[0]);
    }

    public abstract KeyId getKeyId();

    static {
        // TAG holds an empty value while the name is being built and is replaced by the built
        // string at the end.
        SignedEnvelope.TAG = "";
        final short seed = (short) (AcknowledgeCommand.getMessageReplayProtection() ^ 0x77f3);
        final int[] _chars = new int[27];
        final CharCursor charCursor = new CharCursor("");
        int index = 0;
        while (charCursor.hasNext()) {
            final int nextChar = charCursor.nextChar();
            final CharCodec forCode = CharCodec.forCode(nextChar);
            _chars[index] = forCode.decodeChar(forCode.encodeChar(nextChar) - (seed + seed + index));
            ++index;
        }
        SignedEnvelope.TAG = new String(_chars, 0, index);
    }

    public abstract AuthConfig2 getAlgorithm();

    // Serializes version, key id and algorithm into a TLV node
    private Object handle(final int n, final Object... array) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2494: {
                try {
                    try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream()) {
                        byteArrayOutputStream.write(ByteUtils.intToBytes(this.getVersion()));
                        // OutputStream.write(int) keeps only the low eight bits of the code, which
                        // matches the unsigned byte the decoder reads.
                        byteArrayOutputStream.write(this.getKeyId().getCode());
                        byteArrayOutputStream.write(ByteUtils.intToBytes(this.getAlgorithm().getValue()));
                        return TlvNode.deserialize(FieldTag.SIGNED_ENVELOPE, byteArrayOutputStream.toByteArray());
                    }
                } catch (IOException | AuthClientException2 ex) {
                    // getConfig declares no checked exception, so stream and TLV errors become
                    // IllegalStateException.
                    throw new IllegalStateException(ex);
                }
            }
            default: {
                return null;
            }
        }
    }

    public static SignedEnvelope fromEncoded(final TlvNode tlvNode) throws AuthClientException2 {
        return (SignedEnvelope) staticDispatch(215095, new Object[]{tlvNode});
    }

    public Object dispatch(final int n, final Object... array) {
        return this.handle(n, array);
    }

    @Override
    public TlvNode getConfig() {
        return (TlvNode) handle(162558, new Object[0]);
    }

    /**
     * Same unchecked-cast rethrow as in the other classes: it lets checked exceptions escape
     * staticDispatch without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T) ex;
    }
}
