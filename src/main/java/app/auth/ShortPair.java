/*
 * Immutable pair of shorts, major and minor, that is equal to any ShortPair2 holding the same two
 * values. Every accessor and Object override goes through handle, where the opcode, reduced by a
 * runtime key, picks the case. An unmatched opcode yields null.
 */
package app.auth;

abstract class ShortPair extends ShortPair2 {
    private final short major, minor;

    @Override
    public short firstValue() {
        return (Short) handle(242598);
    }

    @Override
    public short secondValue() {
        return (Short) handle(140058);
    }

    ShortPair(short major, short minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) handle(138102, o);
    }

    @Override
    public int hashCode() {
        return (Integer) handle(241264);
    }

    @Override
    public String toString() {
        return (String) handle(117236);
    }

    @Override
    public Object dispatch(int opcode, Object... objs) {
        return handle(opcode, objs);
    }

    private Object handle(int opcode, Object... objs) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2: {
                return minor;
            }
            case 1: {
                return major;
            }
            case 2190: {
                // toString joins a prefix, major, a separator built one character at a time, minor
                // and a suffix.
                StringBuilder builder = new StringBuilder()
                        .append(PrefixDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x6f39))).append(major);
                short key = (short) (StateMixer.getSeedHash() ^ 0x73d4);
                int[] codes = new int[8];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    codes[index] = codec.decodeChar(codec.encodeChar(codePoint)
                            - (XorKeyTable.keys[index % XorKeyTable.keys.length] ^ key + index));
                    index++;
                }
                return builder.append(new String(codes, 0, index)).append(minor)
                        .append(SuffixDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x820))).toString();
            }
            case 1168: {
                // 0xf4243 is 1000003, so the hash is (major ^ 1000003) * 1000003 ^ minor with int
                // overflow wrapping. For example, major 0 and minor 0 give 1000006000009 mod 2^32,
                // which is -721379959.
                return (major ^ 0xf4243) * 1000003 ^ minor;
            }
            case 547: {
                // Identity is checked first, and null fails the instanceof test and gives false.
                // Other objects are compared through the ShortPair2 accessors, so another subclass
                // holding the same values is equal.
                return (this == objs[0]) || (objs[0] instanceof ShortPair2) && (major == ((ShortPair2) objs[0]).firstValue()) && (minor == ((ShortPair2) objs[0]).secondValue());
            }
            default:
                return null;
        }
    }
}
