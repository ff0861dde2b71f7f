/*
 * Wraps an optional FidoException cause as an OptionalAuthResult and gives it value equality,
 * hashing and text. Each public method passes a fixed code to handle, whose remainder modulo a
 * seed-derived value picks the branch that returns the cause, compares, hashes or builds the text;
 * unmatched remainders give null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class CauseHolder extends OptionalAuthResult {
    /**
     * Never null once construction finishes, though it may be an empty Optional.
     */
    private final Optional<FidoException> causeValue;

    CauseHolder(Optional<FidoException> optional) {
        // A null Optional is rejected; an empty one is accepted.
        if (optional != null) {
            this.causeValue = optional;
            return;
        }
        // A missing cause is rejected with a decoded message
        short s = (short) (CharMask.value() ^ 0x6c0c);
        short s1 = (short) (CharMask.value() ^ 0x30dd);
        int[] codePoints = new int[10];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec charCodecForCode = CharCodec.forCode(codePoint);
            int cCharCode = charCodecForCode.encodeChar(codePoint);
            // XOR binds after the sums, so the key entry chosen cyclically by index is XORed with
            // s + s + i × s1 and then added to the code; with 4 table entries, index 5 uses entry
            // 1.
            codePoints[i] = charCodecForCode.decodeChar((KeyTable.entries[i % KeyTable.entries.length] ^ s + s + i * s1) + cCharCode);
            i++;
        }
        throw new NullPointerException(new String(codePoints, 0, i));
    }

    private Object handle(int i, Object... args) {
        Object result;
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 283:
                result = this.causeValue;
                break;
            case 547:
                Object obj = args[0];
                // True for itself or for any OptionalAuthResult whose cause() equals this cause,
                // so instances of other subclasses can compare equal.
                result = obj == this || ((obj instanceof OptionalAuthResult)
                        && this.causeValue.equals(((OptionalAuthResult) obj).cause()));
                break;
            case 1168:
                // Depends only on the cause, so objects equal under the equals branch share a
                // hash.
                result = this.causeValue.hashCode() ^ 0xf4243;
                break;
            case 2190:
                // Text is a built prefix, the cause, and a built suffix of at most one code point.
                StringBuilder builder = new StringBuilder();
                short s = (short) (CharOffset.value() ^ 0x50f8);
                short s1 = (short) (CharOffset.value() ^ 0x4c16);
                int[] codePoints = new int[26];
                CodePointReader reader = new CodePointReader("");
                int i2 = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec charCodecForCode = CharCodec.forCode(codePoint);
                    // The table entry is XORed with i2 × s1 + s before it is subtracted from the
                    // encoded code point.
                    codePoints[i2] = charCodecForCode.decodeChar(charCodecForCode.encodeChar(codePoint) - (KeyTable.entries[i2 % KeyTable.entries.length] ^ i2 * s1 + s));
                    i2++;
                }
                StringBuilder prefixed = builder.append(new String(codePoints, 0, i2)).append(this.causeValue);
                short s2 = (short) (CharShift.value() ^ 0x5ca8);
                short s3 = (short) (CharShift.value() ^ 0xa9e);
                int[] suffixCodePoints = new int[1];
                CodePointReader suffixReader = new CodePointReader("");
                int readInt = 0;
                while (suffixReader.hasNext()) {
                    int codePoint2 = suffixReader.next();
                    CharCodec charCodecForCode2 = CharCodec.forCode(codePoint2);
                    // Suffix code points are raised by s2, s3 and the index before decoding.
                    suffixCodePoints[readInt] = charCodecForCode2.decodeChar(s2 + readInt + charCodecForCode2.encodeChar(codePoint2) + s3);
                    readInt++;
                }
                result = prefixed.append(new String(suffixCodePoints, 0, readInt)).toString();
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    @Override
    public Optional<FidoException> cause() {
        return (Optional<FidoException>) handle(2784, new Object[0]);
    }

    @Override
    public boolean equals(Object obj) {
        // Unboxes the Boolean produced by the comparison branch.
        return ((Boolean) handle(130599, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) handle(136222, new Object[0])).intValue();
    }

    @Override
    public String toString() {
        return (String) handle(194767, new Object[0]);
    }

    public Object invoke(int i, Object... args) {
        return handle(i, args);
    }
}
