/*
 * Holds an immutable pair of enabled and active flags with value-style equality, hashing and a
 * text form. Every getter, equals, hashCode and toString passes a fixed code to one switch, where
 * the code is reduced modulo a seed-derived value.
 */
package app.auth;

abstract class BooleanFlagPair extends SerializableConfig {

    BooleanFlagPair(boolean enabled, boolean active) {
        this.enabled = enabled;
        this.active = active;
    }

    @Override
    public boolean isEnabled() {
        return (Boolean) dispatch(15007);
    }

    @Override
    public boolean isActive() {
        return (Boolean) dispatch(237597);
    }

    private final boolean enabled;
    private final boolean active;

    public Object dispatch(final int op, final Object... vararg) {
        switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return active;
            case 2:
                return enabled;
            case 547:
                Object o = vararg[0];
                if (o == this) {
                    return 1 == 1;
                }
                if (o instanceof SerializableConfig) {
                    SerializableConfig that = (SerializableConfig) o;
                    // Two objects are equal when this object's enabled matches the other's
                    // isActive and this object's active matches the other's isEnabled, so any
                    // SerializableConfig can compare equal.
                    return (this.enabled == that.isActive()) && (this.active == that.isEnabled()) ? 1 == 1 : 1 == 0;
                }
                return 1 == 0;
            case 1168:

                // Uses the Boolean hash values, 1231 for true and 1237 for false. Multiplication
                // binds tighter than xor, so both true gives ((1231 ^ 1000003) * 1000003) ^ 1231.
                return ((enabled ? 1231 : 1237) ^ 1000003) * 1000003 ^ (!active ? 1237 : 1231);
            case 2190:

                // The text is a decoded label, then enabled, then another decoded label, then
                // active.
                StringBuilder builder = new StringBuilder(FieldStrings.decodeString("", (short) (KeyProviderC.getSeedInt() ^ 0xffffde7c), (short) (KeyProviderC.getSeedInt() ^ 0xffffba5d))).append(enabled)
                        .append(ClassNames.decodeString("", (short) (KeyProviderC.getSeedInt() ^ 0xfffff962), (short) (KeyProviderC.getSeedInt() ^ 0xffffa708))).append(active);
                short base = (short) (KeyProviderD.getValue() ^ 0x59d8);
                short bias = (short) (KeyProviderD.getValue() ^ 0x85c);
                // One-slot buffer for the decoded trailing part; length counts the slots that are
                // filled.
                int[] chars = new int[1];
                // Decode the next part one code point at a time
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Each code point is shifted by base, bias and its own index and then
                    // converted back through its codec, so a character's output depends on its
                    // position.
                    chars[length] = codec.fromValue(base + length + codec.toValue(codePoint) + bias);
                    length++;
                }
                return builder.append(new String(chars, 0, length))
                        .toString();
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return (boolean) dispatch(100587, o);
    }

    @Override
    public int hashCode() {
        return (int) dispatch(78699);
    }

    @Override
    public String toString() {
        return (String) dispatch(89725);
    }

    public Object invoke(final int op, final Object... vararg) {
        return dispatch(op, vararg);
    }
}
