/*
 * Immutable value holding a display name, key handle, counter and attestation type, exposed
 * through the StatusResult accessors. The constructor rejects null strings with a
 * NullPointerException whose message is built at runtime by a code-point loop or a table lookup.
 * Accessors, equals, hashCode and toString all call dispatch11, which selects a case by the
 * remainder of the passed code modulo a seed-derived divisor. The equals case compares against any
 * StatusResult through its getters, pairing displayName with getMessage, keyHandle with getTitle,
 * counter with getCode and attestationType with getSubtitle.
 */
package app.auth;

abstract class AbstractUafInfo
extends StatusResult {
    private final String displayName;
    private final String keyHandle;
    private final int counter;
    private final String attestationType;

    AbstractUafInfo(String displayName, String keyHandle, int counter, String attestationType) {
        if (displayName == null) {
            // The exception message is built by shifting each code point of the source text by the
            // key plus its index plus the offset, with both values taken from ConstantPool; the
            // buffer holds at most 16 characters.
            short key = (short)(ConstantPool.nextInt2() ^ 0x6da5);
            short offset = (short)(ConstantPool.nextInt2() ^ 6331);
            int[] chars = new int[16];
            CodePointIterator codePointIterator = new CodePointIterator("");
            int count = 0;
            while (codePointIterator.hasNext()) {
                int codePoint = codePointIterator.nextChar();
                CharCodec charCodec = CharCodec.forCode(codePoint);
                chars[count] = charCodec.decodeChar(charCodec.encodeChar(codePoint) - (key + count) + offset);
                ++count;
            }
            String string = new String(chars, 0, count);
            throw new NullPointerException(string);
        }
        this.displayName = displayName;
        if (keyHandle == null) {
            // This message comes from a lookup keyed by a seed-derived short; counter needs no
            // check because an int cannot be null.
            String string = LookupStrings.get("", (short)(ConfigValues.randomInt() ^ 0x3cea));
            throw new NullPointerException(string);
        }
        this.keyHandle = keyHandle;
        this.counter = counter;
        if (attestationType == null) {
            short key = (short)(KeyProvider2.getSeed() ^ 0x6b7);
            int[] chars = new int[13];
            CodePointIterator codePointIterator = new CodePointIterator("");
            int count = 0;
            while (codePointIterator.hasNext()) {
                int codePoint = codePointIterator.nextChar();
                CharCodec charCodec = CharCodec.forCode(codePoint);
                // Here each code point is shifted by three times the key plus its index, into a
                // buffer of at most 13 characters.
                chars[count] = charCodec.decodeChar(charCodec.encodeChar(codePoint) - (key + key + key + count));
                ++count;
            }
            String string = new String(chars, 0, count);
            throw new NullPointerException(string);
        }
        this.attestationType = attestationType;
    }

    @Override
    public String toString() {
        return (String)this.dispatch11(4691);
    }

    @Override
    public boolean equals(Object object) {
        return (Boolean)this.dispatch11(175617, object);
    }

    @Override
    public int hashCode() {
        return (Integer)this.dispatch11(241264);
    }

    // Runs the member selected by the remainder of the call code
    private Object dispatch11(int code, Object ...args) {
        // There is no catch here, so exceptions from the cases propagate as thrown, and an
        // unmatched remainder returns null.
        switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1: {
                return this.displayName;
            }
            case 2: {
                return this.counter;
            }
            case 3: {
                return this.keyHandle;
            }
            case 4: {
                // A new ConfigBuilder11 wrapping this instance is created on every call, so
                // repeated calls give distinct objects.
                return new ConfigBuilder11(this);
            }
            case 5: {
                return this.attestationType;
            }
            case 547: {
                Object object = args[0];
                boolean equal = true;
                // The same reference is equal at once; anything that is not a StatusResult, null
                // included, is unequal.
                if (object != this) {
                    if (object instanceof StatusResult) {
                        StatusResult statusResult = (StatusResult)object;
                        // Fields are compared through the other object's getters, so any
                        // StatusResult implementation whose four values match counts as equal; the
                        // counter is compared with ==.
                        if (!this.displayName.equals(statusResult.getMessage()) || !this.keyHandle.equals(statusResult.getTitle())
                                || this.counter != statusResult.getCode() || !this.attestationType.equals(statusResult.getSubtitle())) {
                            equal = false;
                        }
                    } else {
                        equal = false;
                    }
                }
                return equal;
            }
            case 1168: {
                // The four fields are chained by XOR and multiplication by 1000003, starting from
                // the display name hash XORed with 0xF4243; it uses the same four fields as
                // equals, so equal objects hash alike.
                return (((this.displayName.hashCode() ^ 0xF4243) * 1000003 ^ this.keyHandle.hashCode()) * 1000003 ^ this.counter) * 1000003 ^ this.attestationType.hashCode();
            }
            case 2190: {
                // Labels and values are appended in the order display name, key handle, counter,
                // with each label fetched from a lookup keyed by seed-derived shorts.
                StringBuilder stringBuilder = new StringBuilder()
                        .append(LabelStrings.get("", (short)(KeyProvider2.getSeed() ^ 0x2598))).append(this.displayName)
                        .append(InvokeStrings.get("", (short)(KeyProviderE.getSeedHash() ^ 25401),
                        (short)(KeyProviderE.getSeedHash() ^ 0x534))).append(this.keyHandle)
                        .append(FieldStrings.get("", (short)(KeyProviderC.getSeedInt() ^ 0xfffff479),
                        (short)(KeyProviderC.getSeedInt() ^ 51820))).append(this.counter);
                // Decodes the remaining labels
                short key = (short)(KeyProviderB.getIntValue() ^ 0x7cc6);
                short step = (short)(KeyProviderB.getIntValue() ^ 0xdc3);
                int[] chars = new int[11];
                CodePointIterator codePointIterator = new CodePointIterator("");
                int count = 0;
                while (codePointIterator.hasNext()) {
                    int codePoint = codePointIterator.nextChar();
                    CharCodec charCodec = CharCodec.forCode(codePoint);
                    // Each code point is lowered by an OffsetTable entry chosen cyclically by
                    // index, XORed with index times step plus key; because * and + bind tighter
                    // than ^, the XOR applies to the whole sum. The buffer holds at most 11
                    // characters.
                    chars[count] = charCodec.decodeChar(charCodec.encodeChar(codePoint)
                            - (OffsetTable.values[count % OffsetTable.values.length] ^ count * step + key));
                    ++count;
                }
                StringBuilder stringBuilder2 = stringBuilder.append(new String(chars, 0, count)).append(this.attestationType);
                short key2 = (short)(ConfigValues.randomInt() ^ 0x4165);
                short offset2 = (short)(ConfigValues.randomInt() ^ 0x768);
                int[] chars2 = new int[1];
                CodePointIterator codePointIterator2 = new CodePointIterator("");
                int count2 = 0;
                while (codePointIterator2.hasNext()) {
                    int codePoint = codePointIterator2.nextChar();
                    CharCodec charCodec = CharCodec.forCode(codePoint);
                    // The closing text shifts each code point up by key2, offset2 and its index;
                    // the buffer holds one character, so a longer source would overrun it.
                    chars2[count2] = charCodec.decodeChar(key2 + count2 + charCodec.encodeChar(codePoint) + offset2);
                    ++count2;
                }
                return stringBuilder2.append(new String(chars2, 0, count2)).toString();
            }
        }
        return null;
    }

    @Override
    public String getTitle() {
        return (String)this.dispatch11(182576);
    }

    @Override
    public int getCode() {
        return (Integer)this.dispatch11(140058);
    }

    @Override
    public Object invoke(int code, Object ...args) {
        return this.dispatch11(code, args);
    }

    @Override
    public String getMessage() {
        return (String)this.dispatch11(242598);
    }

    @Override
    public VerifierBuilder getDetails() {
        return (VerifierBuilder)this.dispatch11(127555);
    }

    @Override
    public String getSubtitle() {
        return (String)this.dispatch11(80037);
    }
}
