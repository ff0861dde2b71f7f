/*
 * Immutable value object that pairs a description string with an Optional cause for the
 * HardwareInitError contract. The constructor rejects a null argument with a NullPointerException
 * whose message is built at runtime. The accessors, equals, hashCode and toString all go through
 * one dispatcher, which picks a branch from the remainder of a fixed key. Equality is based on
 * values: any HardwareInitError whose description() and cause() are equal counts as equal,
 * whatever its concrete class.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class AuthError extends HardwareInitError {
    private final String description;
    private final Optional<Exception> cause;

    AuthError(String description, Optional<Exception> cause) {
        // The description is checked first, so when both arguments are null the error reported is
        // the one on the description path.
        if (description != null) {
            this.description = description;
            if (cause != null) {
                this.cause = cause;
                return;
            }
            throw new NullPointerException(ChecksumUtils.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xfffff553)));
        }
        // The message is built one code point at a time through CharCodec, shifting each one by
        // three times a seed-derived base plus its index in the text.
        short base = (short) (SeedGenerator3.getSeed() ^ 0x2f8c);
        int[] codePoints = new int[16];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int character = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(character);
            codePoints[i] = codec.decodeChar(base + base + base + i + codec.encodeChar(character));
            i++;
        }
        throw new NullPointerException(new String(codePoints, 0, i));
    }

    @Override
    public String description() {
        return (String) dispatchInternal(200540, new Object[0]);
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatchInternal(117830, new Object[0]);
    }

    @Override
    public boolean equals(Object o) {
        return ((Boolean) dispatchInternal(70575, new Object[]{o})).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatchInternal(116214, new Object[0])).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatchInternal(134743, new Object[0]);
    }

    // Routes a call to the accessor or object method selected by the key.
    private Object dispatchInternal(int dispatchKey, Object... dispatchArgs) {
        // Uses the same divisor as the other dispatchers in this package; any remainder without a
        // case returns null. equals and hashCode unbox that result, so a null return would throw
        // there.
        switch (dispatchKey % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 283:
                return cause;
            case 460:
                return description;
            case 547:
                boolean z = true;
                Object obj = dispatchArgs[0];
                // A comparison with itself returns true at once, without calling the accessors.
                if (obj != this) {
                    // Any HardwareInitError is compared through its public accessors, so another
                    // implementation holding equal values is equal to this one.
                    if (obj instanceof HardwareInitError) {
                        MobileAuthenticationClientError other = (HardwareInitError) obj;
                        if (!description.equals(other.description()) || !cause.equals(other.cause())) {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                }
                return Boolean.valueOf(z);
            case 1168:
                // The XOR with 0xf4243 (1000003) happens before the multiply. For example, a
                // description hash of 0 gives 1000003 * 1000003, which wraps to -721379959 as an
                // int and is then XORed with the cause's hash.
                return Integer.valueOf((description.hashCode() ^ 0xf4243) * 1000003 ^ cause.hashCode());
            case 2190:
                // The result is assembled as a generated prefix, the description, a generated
                // separator, the cause's toString, and a generated suffix.
                StringBuilder sb = new StringBuilder();
                sb.append(DecodingHelper.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffcec9)));
                sb.append(description);
                short seed = (short) (RandomSource.nextInt2() ^ 0x7ab7);
                int[] codePoints = new int[8];
                CharCursor cursor = new CharCursor("");
                int i = 0;
                while (cursor.hasNext()) {
                    int character = cursor.nextChar();
                    CharCodec forCode = CharCodec.forCode(character);
                    codePoints[i] = forCode.decodeChar((seed + i) + forCode.encodeChar(character));
                    i++;
                }
                sb.append(new String(codePoints, 0, i));
                sb.append(cause);
                short seed2 = (short) (RandomSource.nextInt2() ^ 0x774e);
                short seed3 = (short) (RandomSource.nextInt2() ^ 0x97b);
                int[] codePoints2 = new int[1];
                CharCursor cursor2 = new CharCursor("");
                int i2 = 0;
                while (cursor2.hasNext()) {
                    int character2 = cursor2.nextChar();
                    CharCodec forCode2 = CharCodec.forCode(character2);
                    // Unlike the separator, which adds the seed and the index, the suffix
                    // subtracts the index, a first seed and a second seed from each code point.
                    codePoints2[i2] = forCode2.decodeChar((forCode2.encodeChar(character2) - (i2 + seed2)) - seed3);
                    i2++;
                }
                sb.append(new String(codePoints2, 0, i2));
                return sb.toString();
            default:
                return null;
        }
    }

    public Object invoke(int dispatchKey, Object... dispatchArgs) {
        return dispatchInternal(dispatchKey, dispatchArgs);
    }
}
