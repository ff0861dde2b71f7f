package app.auth;

/**
 * Final LockedOutStatus subtype whose equals, hashCode and toString each call a private handle
 * with a fixed code. The case is chosen from the code's remainder by a divisor derived from
 * SeedGenerator3.
 */
final class ValueObject extends LockedOutStatus {
    private Object handle(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 547:
                Object obj = args[0];
                // Any LockedOutStatus instance counts as equal, whatever its subtype, while null
                // never does.
                return Boolean.valueOf(obj == this || (obj instanceof LockedOutStatus));
            case 1168:
                // A constant hash gives every equal object the same hash, matching the type-wide
                // equality above.
                return 1;
            case 2190:
                short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffbd70);
                short seed2 = (short) (SeedGenerator.getSeedInt() ^ 0xfffff00b);
                int[] outChars = new int[26];
                CharCursor cursor = new CharCursor("");
                int idx = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(c);
                    int zeroedCharVal = codec.encodeChar(c);
                    // Each character is shifted down by the first seed plus its index and up by
                    // the second seed; for example, with seeds 7 and 3 the character at index 1
                    // moves down by 5.
                    outChars[idx] = codec.decodeChar((zeroedCharVal - (seed + idx)) + seed2);
                    idx++;
                }
                return new String(outChars, 0, idx);
            default:
                return null;
        }
    }

    @Override
    public boolean equals(Object x) {
        return ((Boolean) handle(103088, x)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) handle(216254, new Object[0])).intValue();
    }

    @Override
    public String toString() {
        return (String) handle(22198, new Object[0]);
    }

    public Object dispatch(int opCode, Object... args) {
        return handle(opCode, args);
    }
}
