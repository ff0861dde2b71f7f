/*
 * Holds a byte array as KeyMaterial whose equality, hashing and text depend on the array's
 * contents rather than its identity. The constructor stores the given reference, and getBytes()
 * returns that same reference, so changes made through either are visible in the wrapper.
 */
package app.auth;

import java.util.Arrays;

/**
 * Wraps a byte array to provide correct equals, hashCode and toString methods.
 */
final class ByteArrayWrapper extends KeyMaterial {
    private final byte[] bytes;

    ByteArrayWrapper(byte[] bytes) {
        // Null is rejected at construction, so equals, hashCode and toString never see a null
        // array.
        if (bytes == null) {
            throw new NullPointerException(StringDecoder.decode("", (short) ((short) RuntimeUtils.nextInt() ^ (short) 0x883B), (short) ((short) RuntimeUtils.nextInt() ^ (short) 0xD9BE)));
        }
        this.bytes = bytes;
    }

    @Override
    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public boolean equals(Object o) {
        // Equal to any KeyMaterial with the same bytes, compared element by element. For another
        // ByteArrayWrapper the field is read directly instead of calling getBytes().
        return o == this ||
                o instanceof KeyMaterial && Arrays.equals(bytes, o instanceof ByteArrayWrapper ?
                        ((ByteArrayWrapper) o).bytes : ((KeyMaterial) o).getBytes());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes) ^ 0xf4243;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append(SeedBlender.decodeString("", (short) ((short) SeedGenerator.getSeedInt() ^ (short) 0xCDC1), (short) ((short) SeedGenerator.getSeedInt() ^ (short) 0xCB4A)))
                .append(Arrays.toString(bytes));
        // Decodes the embedded suffix one code point at a time.
        short s = (short) (SeedGenerator3.getSeed() ^ 0x5295);
        short s1 = (short) (SeedGenerator3.getSeed() ^ 0xdb2);
        int[] codePoints = new int[1];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphTable glyph = GlyphTable.of(codePoint);
            // Because + and * bind tighter than ^, the subtracted term is KEY[i % KEY.length] ^ (i
            // * s1 + s).
            codePoints[count] = glyph.fromOffset(glyph.toOffset(codePoint) - (XorTable.KEY[count % XorTable.KEY.length] ^ count * s1 + s));
            count++;
        }
        return builder.append(new String(codePoints, 0, count)).toString();
    }

    // Routes an operation code to the matching member.
    @Override
    public Object dispatch(int code, Object... args) {
        // Remainder 1 returns the array itself, 547 gives equals(args[0]), 1168 gives hashCode()
        // and 2190 gives toString(). Any other remainder, not the original code, is passed to
        // KeyMaterial's dispatch.
        int operation = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (operation) {
            case 1:
                return bytes;
            case 547:
                return equals(args[0]);
            case 1168:
                return hashCode();
            case 2190:
                return toString();
            default:
                return super.dispatch(operation, args);
        }
    }
}
