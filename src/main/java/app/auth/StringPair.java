/*
 * Immutable pair of two non-null strings; getValue returns the first and getSecond returns the
 * second. The constructor throws NullPointerException, with a message computed at run time, if
 * either string is null, and it checks first before second. equals and hashCode use both strings
 * and accept any KeyValue. toString places each string after its own computed label.
 */
package app.auth;

final class StringPair extends KeyValue {

    /**
     * Returned by getValue, not by an accessor named after the field.
     */
    private final String first;
    private final String second;

    StringPair(String first, String second) {
        // First is checked before second, so when both are null this branch's message is the one
        // thrown.
        if (first == null) {
            short offset = (short) (0x28eb ^ SeedSource.next());
            int[] buf = new int[13];
            int ix = 0;
            CodePointIterator codePoints = new CodePointIterator("");
            while (codePoints.hasNext()) {
                int cp = codePoints.next();
                CharCodec codec = CharCodec.forCode(cp);
                int encoded = codec.encodeChar(cp);
                int result = encoded - (offset + offset + offset + ix);
                buf[ix] = codec.decodeChar(result);
                ix += 1;
            }
            throw new NullPointerException(new String(buf, 0, ix));
        }

        this.first = first;
        if (second != null) {
            this.second = second;
        } else {
            short offset = (short) (0x3a7f ^ SeedGenerator2.getIntValue());
            int[] buf = new int[9];
            int ix = 0;
            CodePointIterator codePoints = new CodePointIterator("");
            while (codePoints.hasNext()) {
                int cp = codePoints.next();
                CharCodec codec = CharCodec.forCode(cp);
                int encoded = codec.encodeChar(cp);
                // The offset is added twice to each encoded code point, plus the character's
                // index.
                int result = offset + offset + ix + encoded;
                buf[ix] = codec.decodeChar(result);
                ix += 1;
            }
            throw new NullPointerException(new String(buf, 0, ix));
        }
    }

    @Override
    public String getValue() {
        return first;
    }

    @Override
    public String getSecond() {
        return second;
    }

    @Override
    public int hashCode() {
        int hash = 1000003;
        hash ^= first.hashCode();
        hash *= 1000003;
        hash ^= second.hashCode();
        return hash;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == this) {
            return true;
        }
        // Compares through the KeyValue accessors, so this object equals other KeyValue
        // implementations that hold the same strings.
        if (otherObject instanceof KeyValue) {
            KeyValue other = (KeyValue) otherObject;
            return (
                    first.equals(other.getValue()) &&
                            second.equals(other.getSecond()));
        }
        return false;

    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append(StringUnmasker.unmask("", (short) (0xa3d ^ RandomSource.nextInt2()))).append(first)
                .append(StringUnmasker.unmaskPair("", (short) (0x71c2 ^ RandomSource.nextInt2()),
                        (short) (0x32e ^ RandomSource.nextInt2()))).append(second);
        short offset = (short) (0x1ae9 ^ SeedSource.next());
        int[] buf = new int[1];
        int ix = 0;
        CodePointIterator codePoints = new CodePointIterator("");
        while (codePoints.hasNext()) {
            int cp = codePoints.next();
            CharCodec codec = CharCodec.forCode(cp);
            int encoded = codec.encodeChar(cp);
            // Each character also mixes in an App.KEY_TABLE entry chosen by index modulo the table
            // length, which keeps any index in range.
            int result = (App.KEY_TABLE[ix % App.KEY_TABLE.length] ^ offset + offset + ix) + encoded;
            buf[ix] = codec.decodeChar(result);
            ix += 1;
        }
        return builder.append(new String(buf, 0, ix)).toString();
    }
}
