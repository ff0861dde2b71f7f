/*
 * Holds an immutable credential made of a required AuthKey kind, a required string value and an
 * optional label, with equals, hashCode and toString based on those values. Every public method,
 * including the PayloadAdapter handle entry point, passes a fixed selector to one private
 * dispatcher. The remainder of that selector against a seed-derived divisor picks the case.
 * Equality and hashing use all three fields, so credentials with equal kind, value and label can
 * be used interchangeably as map keys.
 */
package app.auth;

abstract class AbstractCredential
extends PayloadAdapter {
    private final AuthKey kind;
    private final String value;
    private final String label;

    /**
     * Rejects a null kind or value with NullPointerException before any field is set. A null label
     * is allowed, and equals and hashCode treat it as a distinct value.
     */
    AbstractCredential(AuthKey authKey, String string, String string2) {
        if (authKey == null) {
            throw new NullPointerException(CipherHelper2.decodeText("", (short) (ConstantsA.getConstant() ^ 0xaa6)));
        }
        this.kind = authKey;
        if (string == null) {
            throw new NullPointerException(StringTools.decodeString("", (short) (RandomSource.nextInt2() ^ 0x446f),
                    (short) (RandomSource.nextInt2() ^ 0x4746)));
        }
        this.value = string;
        this.label = string2;
    }

    // Routes calls by selector to the accessors, equals, hashCode and toString.
    private Object dispatchCredential(int selector, Object... args) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                return this.value;
            }
            case 2: {
                return this.kind;
            }
            case 3: {
                return this.label;
            }
            case 547: {
                Object object = args[0];
                if (object == this) {
                    return true;
                }
                if (!(object instanceof PayloadAdapter)) {
                    return false;
                }
                PayloadAdapter other = (PayloadAdapter) object;
                // The comparison crosses getter names: this kind against other.getOptions(), this
                // value against other.getLabel(), then this label against other.getValue(). Any
                // PayloadAdapter, not only another AbstractCredential, can compare equal.
                if (this.kind.equals(other.getOptions()) && this.value.equals(other.getLabel())) {
                    String otherValue = other.getValue();
                    // Null-safe: two null labels match, while a null label and a non-null label do
                    // not.
                    return this.label == null ? otherValue == null : this.label.equals(otherValue);
                }
                return false;
            }
            case 1168: {
                // Folds the three hashes with the multiplier 1000003 (0xf4243), wrapping on int
                // overflow. For example, a kind hash of 1000003 XORs to 0, so partial becomes
                // valueHash * 1000003, and a null label then adds nothing.
                int partial = ((this.kind.hashCode() ^ 0xf4243) * 1000003 ^ this.value.hashCode()) * 1000003;
                String string = this.label;
                return partial ^ (string != null ? string.hashCode() : 0);
            }
            case 2190: {
                // The result is a decoded prefix, the kind, a decoded separator, the value, a
                // second decoded separator, the label and a decoded suffix. StringBuilder appends
                // a null label as the text "null".
                StringBuilder builder = new StringBuilder();
                short base = (short) (ConstantsA.getConstant() ^ 0x76fa);
                int[] codes = new int[17];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    // Each character is shifted back by three times base plus its position, so the
                    // offset grows by one per character. The buffer holds at most 17 characters.
                    codes[index] = codec.decodeChar(codec.encodeChar(code) - (base + base + base + index));
                    index++;
                }
                StringBuilder prefix = builder.append(new String(codes, 0, index)).append(this.kind)
                        .append(StringDecryptor.decodeWithShift("", (short) (RandomSource.nextInt2() ^ 0x3ebd)))
                        .append(this.value);
                short first = (short) (StateMixer.getSeedHash() ^ 0x2216);
                short second = (short) (StateMixer.getSeedHash() ^ 0xb80);
                int[] separatorCodes = new int[18];
                CharCursor separatorCursor = new CharCursor("");
                int separatorIndex = 0;
                while (separatorCursor.hasNext()) {
                    int code = separatorCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    // Here the per-character shift is first plus the position, with second added
                    // back. The buffer holds at most 18 characters.
                    separatorCodes[separatorIndex] = codec.decodeChar(codec.encodeChar(code) - (first + separatorIndex) + second);
                    separatorIndex++;
                }
                return prefix.append(new String(separatorCodes, 0, separatorIndex)).append(this.label)
                        .append(StringEncryptor.decodeString("", (short) (ConstantsA.getConstant() ^ 0x9c8))).toString();
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object object) {
        return (Boolean) this.dispatchCredential(200627, object);
    }

    @Override
    public int hashCode() {
        return (Integer) this.dispatchCredential(16174);
    }

    @Override
    public String toString() {
        return (String) this.dispatchCredential(109733);
    }

    @Override
    public Object handle(int selector, Object... args) {
        return this.dispatchCredential(selector, args);
    }

    @Override
    public String getLabel() {
        return (String) this.dispatchCredential(207584);
    }

    @Override
    public String getValue() {
        return (String) this.dispatchCredential(27514);
    }

    @Override
    public AuthKey getOptions() {
        return (AuthKey) this.dispatchCredential(187577);
    }
}
