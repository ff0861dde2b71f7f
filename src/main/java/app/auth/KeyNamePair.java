/*
 * Immutable session handle that pairs an AuthContext owner with a name, and routes equality,
 * hashing, text form and both accessors through one opcode switch. Each public method passes its
 * own fixed opcode to handle, and the remainder of that opcode against the divisor built from
 * SeedGenerator3 picks the case. Because both fields are checked for null at construction, every
 * case can dereference them without further checks.
 */
package app.auth;

final class KeyNamePair extends SessionHandle {

    private final AuthContext key;
    private final String name;

    /**
     * The key is checked before the name, so a call with both null reports the key; each exception
     * message comes from a seed-keyed decoder.
     */
    KeyNamePair(AuthContext key, String name) {
        if (key == null) {
            throw new NullPointerException(StringDecoder.decode("",
                (short) (SeedProvider2.getSeed() ^ 0x5592)));
        }
        this.key = key;
        if (name == null) {
            throw new NullPointerException(StringDecoder2.decode("",
                (short) (SeedProvider3.getSeed() ^ 0x646b)));
        }
        this.name = name;
    }

    private Object handle(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            // Mixes the owner hash with a fixed constant, multiplies by the prime 1000003 and XORs
            // in the name hash; int overflow wraps silently. Pairs with equal owner and name
            // therefore always hash alike, which matches the equality case.
            case 1168: {
                /**
                 * Return the hash code combining the owner's and the name's hash codes.
                 */
                return (key.hashCode() ^ 0xf4243) * 1000003 ^ name.hashCode();
            }
            case 2190: {
                /**
                 * Return a string representation containing the key and the name.
                 */
                short seed = (short) (SeedProvider2.getSeed() ^ 0x21c6);
                // Each code point is transformed by the codec chosen for it, using the seed plus
                // its position, and stored; the buffer holds at most 32 code points.
                int[] codes = new int[32];
                CharCursor decoder = new CharCursor("");
                int seq = 0;
                while (decoder.hasNext()) {
                    final int codePoint = decoder.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    codes[seq] = codec.decodeChar(seed + seq + codec.encodeChar(codePoint));
                    ++seq;
                }
                return new String(codes, 0, seq) + key
                    + StringDecoder3.decode("", (short) (SeedProvider4.getSeed() ^ 0xffff8f4c),
                        (short) (SeedProvider4.getSeed() ^ 0xffff9087))
                    + name
                    + StringDecoder4.decode("", (short) (SeedProvider2.getSeed() ^ 0x1b23));
            }
            case 1: {
                /**
                 * Return the name of this session.
                 */
                return name;
            }
            case 2: {
                /**
                 * Return the owner of this session.
                 */
                return key;
            }
            // Equality accepts any SessionHandle, not only this class, and compares owner and name
            // through its accessors; args must hold at least one element.
            case 547: {
                final Object o = args[0];
                /**
                 * Return true if the object is a session handle with an equal owner and name.
                 */
                return o == this || (o instanceof SessionHandle &&
                    (key.equals(((SessionHandle) o).getOwner())) &&
                    (name.equals(((SessionHandle) o).getName())));
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object object) {
        return (boolean) handle(243144, object);
    }

    @Override
    public int hashCode() {
        return (int) handle(93705);
    }

    @Override
    public String toString() {
        return (String) handle(249789);
    }

    @Override
    public AuthContext getOwner() {
        return (AuthContext) handle(190078);
    }

    @Override
    public String getName() {
        return (String) handle(232594);
    }

    /**
     * Passes any opcode straight to the switch, so the result depends wholly on the caller's
     * opcode; an unmatched remainder returns null.
     */
    @Override
    public Object run(int operationCode, Object... args) {
        return handle(operationCode, args);
    }
}
