package app.auth;

/**
 * Builds a {@link ByteTriple} and checks that all three byte arrays have been set.
 */
final class KeyBuilder extends Codec {

    private byte[] keyBytes;
    private byte[] ivBytes;
    private byte[] saltBytes;

    private Object dispatch12(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                if (this.saltBytes == null || ivBytes == null || this.keyBytes == null) {
                    final StringBuilder sb = new StringBuilder();
                    if (this.saltBytes == null) {
                        short seed = (short) (ConstantsA.getValue() ^ 0x5949);
                        short step = (short) (ConstantsA.getValue() ^ 0x68b2);
                        int[] buffer = new int[3];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int c = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(c);
                            buffer[index] = codec.decodeChar((index * step ^ seed) + codec.encodeChar(c));
                            index++;
                        }
                        String field = new String(buffer, 0, index);
                        sb.append(field);
                    }
                    if (ivBytes == null) {
                        short seed = (short) (RandomSource.nextInt2() ^ 0x237e);
                        int[] buffer = new int[14];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int c = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(c);
                            buffer[index] = codec.decodeChar((seed ^ index) + codec.encodeChar(c));
                            index++;
                        }
                        String field = new String(buffer, 0, index);
                        sb.append(field);
                    }
                    if (keyBytes == null) {
                        String field = CipherHelper.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x47cc), (short) (SeedGenerator3.getSeed() ^ 0x131b));
                        sb.append(field);
                    }
                    String className = PrefixDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x16a9));
                    String message = className + sb;
                    throw new IllegalStateException(message);
                } else {
                    return new ByteTriple(this.saltBytes, this.ivBytes, this.keyBytes);
                }
            case 2:
                // args: byte[]
                byte[] saltParam = (byte[]) args[0];
                if (saltParam == null) {
                    short shift = (short) (SeedGenerator3.getSeed() ^ 0x50b2);
                    int[] buffer = new int[7];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(c);
                        buffer[index] = codec.decodeChar(codec.encodeChar(c) - (DecoderKeys.table[index % DecoderKeys.table.length] ^ shift + index));
                        index++;
                    }
                    String message = new String(buffer, 0, index);
                    throw new NullPointerException(message);
                }
                this.saltBytes = saltParam;
                return this;
            case 3:
                // args: byte[]
                byte[] ivParam = (byte[]) args[0];
                if (ivParam == null) {
                    String message = TextDecoder.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x32e2));
                    throw new NullPointerException(message);
                }
                ivBytes = ivParam;
                return this;
            case 4:
                // args: byte[]
                byte[] keyParam = (byte[]) args[0];
                if (keyParam == null) {
                    short shift = (short) (MersenneRandom.nextInt() ^ 0xffffa97f);
                    int[] buffer = new int[13];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(c);
                        buffer[index] = codec.decodeChar(codec.encodeChar(c) - (shift + index));
                        index++;
                    }
                    String message = new String(buffer, 0, index);
                    throw new NullPointerException(message);
                }
                this.keyBytes = keyParam;
                return this;
            default:
                // Unknown operation id
                return null;
        }
    }

    @Override
    public EncodedFrame build() {
        return (EncodedFrame) dispatch12(32514);
    }

    @Override
    public Codec parse(byte[] bytes) {
        return (Codec) dispatch12(25014, new Object[]{bytes});
    }

    @Override
    public Object dispatch(int i, Object... args) {
        return dispatch12(i, args);
    }

    @Override
    public Codec decode(byte[] bytes) {
        return (Codec) dispatch12(235096, new Object[]{bytes});
    }


    @Override
    public Codec encode(byte[] bytes) {
        return (Codec) dispatch12(242600, new Object[]{bytes});
    }
}
