/*
 * Holds a minimum and maximum PIN length as a value object, routing the accessors, equality,
 * hashing and text form through one private dispatcher. Each method passes a fixed constant, plus
 * the compared object for equals, to dispatchInternal. The branch is chosen by the remainder
 * against a divisor from SeedGenerator3.getSeed(). Both bounds are stored as given, with no check
 * that the minimum is at most the maximum.
 */
package app.auth;

final class PinLengthPolicy extends PinPolicyBase {

    private final int minimumLength;
    private final int maximumLength;

    PinLengthPolicy(int minimumLength, int maximumLength) {
        this.minimumLength = minimumLength;
        this.maximumLength = maximumLength;
    }

    @Override
    public int minLength() {
        // The dispatcher result is unboxed, so a remainder with no branch, which returns null,
        // throws NullPointerException here.
        return (Integer) dispatchInternal(204007);
    }

    @Override
    public int maxLength() {
        return (Integer) dispatchInternal(224003);
    }

    private Object dispatchInternal(int seed, Object... args) {
        int suffix = seed % (0xed2504f1 ^ SeedGenerator3.getSeed());
        if (suffix == 547) {
            Object value = args[0];
            // The comparison goes through the PinPolicyBase accessors, so any PinPolicyBase with
            // the same two bounds counts as equal. A null argument fails the instanceof test and
            // gives false.
            return value == this || ((value instanceof PinPolicyBase) && this.minimumLength == ((PinPolicyBase) value).minLength() && this.maximumLength == ((PinPolicyBase) value).maxLength());
        } else if (suffix == 1168) {
            // Both bounds are mixed with the multiplier 1000003, and ^ binds after *. Example with
            // bounds 4 and 8: 4^1000003 is 1000007, and times 1000003 is 1000010000021. That
            // truncates to the int -717379947, which xor 8 turns into -717379939.
            return (this.minimumLength ^ 1000003) * 1000003 ^ this.maximumLength;
        } else {
            if (suffix == 1414) {
                return Integer.valueOf(this.maximumLength);
            } else if (suffix == 1426) {
                return Integer.valueOf(this.minimumLength);
            } else if (suffix != 2190) {
                return null;
            } else {
                // Builds the text form by placing minimumLength and maximumLength between text
                // pieces produced by three seed-keyed decoding routines.
                StringBuilder builder = new StringBuilder();
                short key = (short) (SeedGenerator3.getSeed() ^ 0x4c43);
                short step = (short) (SeedGenerator3.getSeed() ^ 0x2364);
                // The buffer holds at most 27 code points. A longer source would throw
                // ArrayIndexOutOfBoundsException.
                int[] decoded = new int[27];
                CharCursor cursor = new CharCursor("");
                int pos = 0;
                while (cursor.hasNext()) {
                    int unicode = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(unicode);
                    int code = codec.encodeChar(unicode);
                    // Each code point is shifted by a CharKeys.table entry chosen cyclically by
                    // position. The entry is xored with key + key + pos * step, since + binds
                    // before ^.
                    decoded[pos] = codec.decodeChar((CharKeys.table[pos % CharKeys.table.length] ^ key + key + pos * step) + code);
                    pos++;
                }
                return builder.append(new String(decoded, 0, pos)).append(this.minimumLength)
                        .append(Transformer.applyCaesarCipher("", (short) (RandomSource.nextInt2() ^ 0x662f),
                                (short) (RandomSource.nextInt2() ^ 0x1efc))).append(this.maximumLength)
                        .append(SdkBootstrap.buildText("", (short) (SeedGenerator.getSeedInt() ^ 0xffffed25),
                                (short) (SeedGenerator.getSeedInt() ^ 0xffff85ba))).toString();
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Unboxing fails with NullPointerException if the dispatcher returns null instead of a
        // Boolean.
        return ((Boolean) dispatchInternal(88082, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatchInternal(33681)).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatchInternal(107232);
    }

    public Object dispatch(int seed, Object... args) {
        return dispatchInternal(seed, args);
    }
}
