/*
 * Wraps one long value and sends equality, hashing, text and value access through a single
 * dispatcher. Each public method passes a fixed id, and the dispatcher reduces it modulo a
 * seed-derived value to pick a case. Any id it does not match goes to the KeyReference superclass.
 */
package app.auth;

final class HandleId extends KeyReference {

    private final long value;

    HandleId(long value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return (Boolean) this.dispatch108(218134, other);
    }

    @Override
    public int hashCode() {
        return (Integer) this.dispatch108(156230);
    }

    @Override
    public String toString() {
        return (String) this.dispatch108(89725);
    }

    @Override
    public long getValue() {
        return (Long) this.dispatch108(42518);
    }

    @Override
    public Object dispatchWith(int _methodId, Object... _args) {
        return this.dispatch108(_methodId, _args);
    }

    private Object dispatch108(int _methodId, Object... _args) {
        int method = _methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (method) {
        case 1: {
                return value;
            }

        // Equal to itself or to any KeyReference, not only a HandleId, whose getValue matches; a
        // null argument fails the instanceof test and gives false.
        case 547: {
                Object other = (_args[0]);
                return (other == this)
                       || ((other instanceof KeyReference))
                          && (this.value == ((KeyReference) other).getValue());
            }

        case 1168: {
                // Folds the high 32 bits into the low 32 with XOR, then XORs 1000003; for value
                // (1L << 32) | 5 the fold gives 5 ^ 1 = 4 and the hash is 4 ^ 1000003 = 1000007.
                return (int) (value ^ (value >>> 32)) ^ 1000003;
            }

        case 2190: {
                // Prefix text, then the number, then suffix text; each char array only bounds how
                // much its loop can write, and new String takes just the part filled up to the
                // index.
                StringBuilder builder = new StringBuilder();
                // Decode the prefix text
                short prefixSeed0 = (short) (RandomSource.nextInt2() ^ 0x708);
                short prefixSeed1 = (short) (RandomSource.nextInt2() ^ 0x44b9);
                int[] prefixChars = new int[35];
                CharCursor prefixCursor = new CharCursor("");
                int prefixIndex = 0;
                while (prefixCursor.hasNext()) {
                    int c = prefixCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(c);
                    int code = codec.encodeChar(c);
                    prefixChars[prefixIndex] = codec.decodeChar((KeyTable.keys[prefixIndex % KeyTable.keys.length] ^ prefixSeed0 + prefixSeed0 + prefixIndex * prefixSeed1) + code);
                    prefixIndex++;
                }
                StringBuilder withValue = builder.append(new String(prefixChars, 0, prefixIndex)).append(value);
                // Decode the suffix text
                short suffixSeed0 = (short) (SeedGenerator2.getIntValue() ^ 0x3372);
                short suffixSeed1 = (short) (SeedGenerator2.getIntValue() ^ 0x7a94);
                int[] suffixChars = new int[1];
                CharCursor suffixCursor = new CharCursor("");
                int suffixIndex = 0;
                while (suffixCursor.hasNext()) {
                    int c = suffixCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(c);
                    suffixChars[suffixIndex] = codec.decodeChar(codec.encodeChar(c) - (KeyTable.keys[suffixIndex % KeyTable.keys.length] ^ suffixIndex * suffixSeed1 + suffixSeed0));
                    suffixIndex++;
                }
                return withValue.append(new String(suffixChars, 0, suffixIndex)).toString();
            }
        }

        // Passes the already-reduced id and the same arguments to the superclass dispatcher.
        return super.dispatchWith(method, _args);
    }
}
