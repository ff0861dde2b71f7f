/*
 * Represents a key reference as a long and converts it to and from TlvNode form. parse checks that
 * the node carries the VALUE tag, requires exactly four value bytes, reads them as an int through
 * ByteUtils.bytesToIntLe, and builds the result with of, which creates a HandleId. getConfig goes
 * the other way, serializing getValue under the VALUE tag. A wrong length is logged under a tag
 * text built once at class load and raised as AuthClientException2 with INVALID_LENGTH.
 */
package app.auth;

public abstract class KeyReference implements ConfigProvider {
    /**
     * Set once in the static initializer and reused as the log tag for every length error.
     */
    private static String cachedText;

    static {
        cachedText = "";
        short key = (short) (KeyProviderE.getSeedHash() ^ 0x1ab5);
        int[] chars = new int[22];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec codec = CharCodec.of(codePoint);
            chars[length] = codec.encode(key + length + codec.decode(codePoint));
            length++;
        }
        cachedText = new String(chars, 0, length);
    }

    protected KeyReference() {
    }

    public static KeyReference parse(TlvNode node) throws AuthClientException2 {
        return (KeyReference) dispatchStatic(97545, node);
    }

    public static KeyReference of(long value) {
        return (KeyReference) dispatchStatic(10009, value);
    }

    private Object dispatch(int code, Object... args) {
        switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 2494:
                try {
                    // getConfig declares no checked exceptions, so a serialization failure
                    // surfaces as an unchecked IllegalStateException that carries the original as
                    // its cause.
                    return TlvNode.deserialize(FieldTag.VALUE, ByteUtils.longToBytes(getValue()));
                } catch (AuthClientException2 e) {
                    throw new IllegalStateException(e);
                }
            default:
                return null;
        }
    }

    public static Object dispatchStatic(int code, Object... args) {
        try {
            switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                case 5:
                    // Unboxes a Long. of takes a primitive long, so its boxed argument always
                    // arrives as Long here.
                    long value = (long) args[0];
                    return new HandleId(value);
                case 6:
                    TlvNode node = (TlvNode) args[0];
                    // checkType runs before the length test. A node with the wrong tag fails
                    // there, before its bytes are read.
                    node.checkType(FieldTag.VALUE);
                    byte[] valueBytes = node.getValue();
                    // Only exactly four bytes are accepted. A three- or eight-byte value is
                    // rejected, and the message includes the actual length.
                    if (valueBytes.length != 4) {
                        StringBuilder builder = new StringBuilder();
                        short prefixKey = (short) (ConstantPool.nextInt2() ^ 0x7795);
                        short prefixOffset = (short) (ConstantPool.nextInt2() ^ 0x782b);
                        int[] prefixChars = new int[81];
                        CodePointReader prefixReader = new CodePointReader("");
                        int prefixLength = 0;
                        while (prefixReader.hasNext()) {
                            int codePoint = prefixReader.nextCodePoint();
                            CharCodec codec = CharCodec.of(codePoint);
                            prefixChars[prefixLength] = codec.encode(codec.decode(codePoint) - (prefixKey + prefixLength) - prefixOffset);
                            prefixLength++;
                        }
                        builder.append(new String(prefixChars, 0, prefixLength)).append(node.getValue().length);

                        short suffixKey = (short) (KeyProviderD.getKey() ^ 0x3945);
                        int[] suffixChars = new int[2];
                        CodePointReader suffixReader = new CodePointReader("");
                        int suffixLength = 0;
                        while (suffixReader.hasNext()) {
                            int codePoint = suffixReader.nextCodePoint();
                            CharCodec codec = CharCodec.of(codePoint);
                            suffixChars[suffixLength] = codec.encode(suffixKey + suffixKey + suffixLength + codec.decode(codePoint));
                            suffixLength++;
                        }
                        String message = builder.append(new String(suffixChars, 0, suffixLength)).toString();
                        // The message is logged before the exception is thrown, so the log has it
                        // even if the caller swallows the exception.
                        AppLogger.log(cachedText, message);
                        throw new AuthClientException2(ErrorCode.INVALID_LENGTH, message);
                    }
                    int value2 = ByteUtils.bytesToIntLe(valueBytes);
                    // The int widens to long with its sign, so a value that reads as negative
                    // stays negative in the result.
                    return KeyReference.of(value2);
                default:
                    return null;
            }
        } catch (Throwable thrown) {
            // Rethrows any throwable unchanged, including the checked AuthClientException2. The
            // static dispatcher declares nothing, yet parse still passes on the checked type.
            throw sneakyThrow(thrown);
        }
    }

    public Object dispatchWith(int code, Object... args) {
        return this.dispatch(code, args);
    }

    /**
     * Supplied by subclasses. getConfig serializes whatever this returns.
     */
    public abstract long getValue();

    @Override
    public TlvNode getConfig() {
        return (TlvNode) this.dispatch(247592);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
