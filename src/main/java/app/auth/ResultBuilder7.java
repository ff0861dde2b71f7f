/*
 * Gathers the fields of a KeyMaterial3 through chained setters and builds it in asSource. A flags
 * byte records which primitive values were set, bit 1 for size and bit 2 for the boolean, since
 * primitives have no null to mark absence. The iv array is required and null-checked, while prefix
 * and data are optional. Building with a required part missing throws IllegalStateException
 * listing each missing part. Opcodes not handled here go to ByteDecoder's dispatch.
 */
package app.auth;

final class ResultBuilder7 extends ByteDecoder {
    private int size;
    /**
     * Bit 1 is set once size is given and bit 2 once flag is given; the value 3 means both are
     * set.
     */
    private byte flags;
    private byte[] prefix;
    private byte[] iv;
    private byte[] data;
    private boolean flag;

    // Routes an opcode to the operation it selects.
    private Object handle(int opcode, Object... args) {
        int op = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (op) {
            case 2:
                size = (int) args[0];
                // Setting size again keeps the bit set and replaces the value, so repeated calls
                // are harmless.
                flags |= 1;
                return this;
            case 8:
                flag = (boolean) args[0];
                flags |= 2;
                return this;
            case 3: {
                // Example: once size, the boolean and a non-null iv are set, flags is 1|2 = 3 and
                // a KeyMaterial3 is returned; if the boolean was never set, flags stays at 1 and
                // control reaches the error path.
                if (flags == 3 && iv != null)
                    return new KeyMaterial3(size, prefix, iv, data, flag);

                StringBuilder _sb = new StringBuilder();
                // Each missing requirement appends its own piece after the common prefix, in the
                // order size, iv, boolean.
                if ((flags & 1) == 0) {
                    short key = (short) (SeedGenerator3.getSeed() ^ 0x6c0);
                    int[] codePoints = new int[19];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (key ^ count));
                        count++;
                    }
                    _sb.append(new String(codePoints, 0, count));
                }
                if (iv == null)
                    _sb.append(ChecksumUtils.decodeString("", (short) (MersenneRandom.nextInt() ^ (65536 - 19158))));
                if ((flags & 2) == 0) {
                    _sb.append(ReflectionChecks.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x7d09)));
                }
                StringBuilder message = new StringBuilder();
                short key = (short) (ConstantsA.getConstant() ^ 0x11ae);
                int[] codePoints = new int[28];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    // Each offset is reduced by the key plus the position.
                    codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (key + count));
                    count++;
                }
                message.append(new String(codePoints, 0, count)).append((Object) _sb);
                throw new IllegalStateException(message.toString());
            }
            case 4:
                prefix = (byte[]) args[0];
                return this;
            case 5:
                data = (byte[]) args[0];
                return this;
            case 6: {
                byte[] bytes = (byte[]) args[0];
                if (bytes == null) {
                    throw new NullPointerException(ReflectionUtils.transformText("", (short) (StateMixer.getSeedHash() ^ 0x7334)));
                }
                iv = bytes;
                return this;
            }
        }
        // Remainders not matched here go to ByteDecoder's dispatch as the already reduced op
        // rather than the original opcode.
        return super.dispatch(op, args);
    }

    @Override
    public ByteDecoder withLevel(int size) {
        return (ByteDecoder) handle(197581, size);
    }

    @Override
    public Object dispatch(int opcode, Object... args) {
        return handle(opcode, args);
    }

    @Override
    public ByteDecoder fromBytes(byte[] bytes) {
        return (ByteDecoder) handle(62531, new Object[]{bytes});
    }

    @Override
    public TlvPayload asSource() {
        return (TlvPayload) handle(52524);
    }

    @Override
    ByteDecoder decodeBytes(byte[] bytes) {
        return (ByteDecoder) handle(80037, new Object[]{bytes});
    }

    @Override
    ByteDecoder decodeStream(byte[] bytes) {
        return (ByteDecoder) handle(120052, new Object[]{bytes});
    }

    @Override
    ByteDecoder withFlag(boolean b) {
        return (ByteDecoder) handle(207591, b);
    }
}
