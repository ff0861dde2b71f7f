/*
 * Immutable value holding nine boolean flags, each set once in the constructor. equals, hashCode,
 * toString and the nine FeatureFlags2 accessors each pass a fixed opcode to invoke. invoke takes
 * the remainder modulo a seed-derived divisor and picks a branch: one compares all flags, nine
 * each return one field, one hashes, and one builds a text form. A remainder with no branch
 * returns null.
 */
package app.auth;

final class OperationFlags extends FeatureFlags2 {
    private final boolean verified;
    private final boolean locked;
    private final boolean pending;
    private final boolean expired;
    private final boolean cancelled;
    private final boolean offline;
    private final boolean signed;
    private final boolean remembered;
    private final boolean biometric;

    /**
     * Arguments are stored in field order. All nine are booleans, so the compiler cannot catch two
     * swapped arguments.
     */
    OperationFlags(final boolean verified, final boolean locked, final boolean pending, final boolean expired, final boolean cancelled, final boolean offline, final boolean signed, final boolean remembered, final boolean biometric) {
        this.verified = verified;
        this.locked = locked;
        this.pending = pending;
        this.expired = expired;
        this.cancelled = cancelled;
        this.offline = offline;
        this.signed = signed;
        this.remembered = remembered;
        this.biometric = biometric;
    }

    private Object dispatchInstance(int opcode, Object... args) {
        // The remainder decides the branch, so the mapping from each public method to a case rests
        // on SeedGenerator3's value.
        final int __salt = opcode % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (__salt) {
            case 547: {
                final Object other = args[0];
                // The same object short-circuits the nine comparisons.
                if (other == this) return true;
                boolean __result_0;
                // Any FeatureFlags2 can compare equal, not only this class, if its accessors
                // return matching values. Null and every other type give false.
                if (other instanceof FeatureFlags2) {
                    final FeatureFlags2 that = (FeatureFlags2) other;
                    // Each field is matched against a differently named accessor of the other
                    // object: verified with isRequired, locked with isEmpty, and so on through
                    // biometric with isValid. Changing what an accessor returns changes equality.
                    __result_0 = this.verified == that.isRequired()
                            && this.locked == that.isEmpty()
                            && this.pending == that.isVisible()
                            && this.expired == that.isActive()
                            && this.cancelled == that.isReady()
                            && this.offline == that.isExpired()
                            && this.signed == that.isSupported()
                            && this.remembered == that.isLocked()
                            && this.biometric == that.isValid();
                } else {
                    __result_0 = false;
                }
                return __result_0;
            }
            // Each remainder from 1 to 9 returns one flag boxed as a Boolean, and the calling
            // is-method unboxes it.
            case 1:
                return this.biometric;
            case 2:
                return this.expired;
            case 3:
                return this.cancelled;
            case 4:
                return this.signed;
            case 5:
                return this.pending;
            case 6:
                return this.locked;
            case 7:
                return this.verified;
            case 8:
                return this.offline;
            case 9:
                return this.remembered;
            case 1168: {
                // Each step multiplies by 1000003 and then XORs 1231 for true or 1237 for false.
                // For example, verified true gives 1000003 ^ 1231 = 1001100, and false gives
                // 1001110. Later multiplications wrap silently in int arithmetic.
                int h = 1;
                h *= 1000003;
                h ^= this.verified ? 1231 : 1237;
                h *= 1000003;
                h ^= this.locked ? 1231 : 1237;
                h *= 1000003;
                h ^= this.pending ? 1231 : 1237;
                h *= 1000003;
                h ^= this.expired ? 1231 : 1237;
                h *= 1000003;
                h ^= this.cancelled ? 1231 : 1237;
                h *= 1000003;
                h ^= this.offline ? 1231 : 1237;
                h *= 1000003;
                h ^= this.signed ? 1231 : 1237;
                h *= 1000003;
                h ^= this.remembered ? 1231 : 1237;
                h *= 1000003;
                h ^= this.biometric ? 1231 : 1237;
                return h;
            }
            // Builds the text by appending, in field order from verified to biometric, a label
            // piece and then that field's value, and ends with a closing piece. Each label comes
            // from a helper or from an inline loop over a literal's code points.
            case 2190: {
                final StringBuilder builder = new StringBuilder()
                        .append(LabelDecoder.decode("",
                                (short) (MaskProvider.value() ^ 0x2c5), (short) (MaskProvider.value() ^ 0x1e4d)))
                        .append(verified);
                {
                    // Each output code point is the mapper value plus ((index * step) XOR key),
                    // converted back through the same mapper.
                    short key = (short) (OffsetProvider.value() ^ 0x48c4);
                    short step = (short) (OffsetProvider.value() ^ 0x781f);
                    // The array size limits how many code points the literal can hold.
                    int[] chars = new int[12];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        chars[length] = mapper.toCodePoint((length * step ^ key) + mapper.toValue(codePoint));
                        length++;
                    }
                    builder.append(new String(chars, 0, length)).append(locked);
                }
                {
                    short key = (short) (ShiftProvider.value() ^ 0xffffea95);
                    int[] chars = new int[13];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        // The shift here is key XOR index and uses no step.
                        chars[length] = mapper.toCodePoint((key ^ length) + mapper.toValue(codePoint));
                        length++;
                    }
                    builder.append(new String(chars, 0, length)).append(pending)
                            .append(TextUnmasker.unmask("",
                                    (short) (XorProvider.value() ^ 0x675c), (short) (XorProvider.value() ^ 0xe3a)))
                            .append(expired);
                }
                {
                    short key = (short) (MaskProvider.value() ^ 0x4998);
                    int[] chars = new int[16];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        // This block subtracts (key XOR index) instead of adding it.
                        chars[length] = mapper.toCodePoint(mapper.toValue(codePoint) - (key ^ length));
                        length++;
                    }
                    builder.append(new String(chars, 0, length)).append(cancelled);
                }
                {
                    short key = (short) (OffsetProvider.value() ^ 0x6cd3);
                    int[] chars = new int[24];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharMapper mapper = CharMapper.of(codePoint);
                        // Java binds + tighter than ^, so the shift is the table entry XOR (key +
                        // index). The table is indexed cyclically by the index modulo its length.
                        chars[length] = mapper.toCodePoint(mapper.toValue(codePoint) - (KeyTable.table[length % KeyTable.table.length] ^ key + length));
                        length++;
                    }
                    // After offline, two helper-produced labels come before signed and before
                    // remembered.
                    builder.append(new String(chars, 0, length)).append(offline)
                            .append(TextUnscrambler.unscramble("", (short) (OffsetProvider.value() ^ 0x3288)))
                            .append(signed)
                            .append(StringUnshifter.unshift("", (short) (MaskProvider.value() ^ 0x210)))
                            .append(remembered);
                }
                short key = (short) (StepProvider.value() ^ 0x4696);
                int[] chars = new int[20];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.of(codePoint);
                    // The shift is key plus index, and the label that follows comes before
                    // biometric and the closing piece.
                    chars[length] = mapper.toCodePoint(key + length + mapper.toValue(codePoint));
                    length++;
                }
                return builder.append(new String(chars, 0, length)).append(biometric)
                        .append(StringTools.decodeString("", (short) (SaltProvider.value() ^ 0xffffa08b),
                                (short) (SaltProvider.value() ^ 0xffffa439))).toString();
            }
        }
        return null;
    }

    @Override
    public Object invoke(int opcode, Object... args) {
        return dispatchInstance(opcode, args);
    }

    @Override
    public boolean equals(Object other) {
        // The result is unboxed here. A remainder with no branch returns null, and unboxing null
        // throws NullPointerException.
        return (boolean) invoke(238142, other);
    }

    @Override
    public int hashCode() {
        return (int) invoke(36182);
    }

    @Override
    public String toString() {
        return (String) invoke(59713);
    }

    @Override
    public boolean isSupported() {
        return (boolean) invoke(170072);
    }

    @Override
    public boolean isReady() {
        return (boolean) invoke(142560);
    }

    @Override
    public boolean isLocked() {
        return (boolean) invoke(205091);
    }

    @Override
    public boolean isVisible() {
        return (boolean) invoke(127556);
    }

    @Override
    public boolean isEmpty() {
        return (boolean) invoke(47525);
    }

    @Override
    public boolean isValid() {
        return (boolean) invoke(90037);
    }

    @Override
    public boolean isExpired() {
        return (boolean) invoke(75038);
    }

    @Override
    public boolean isActive() {
        return (boolean) invoke(192579);
    }

    @Override
    public boolean isRequired() {
        return (boolean) invoke(182580);
    }
}
