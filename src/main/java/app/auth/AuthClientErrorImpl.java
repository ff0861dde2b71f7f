/*
 * Immutable error value that holds a required description string and an Optional cause, and
 * compares, hashes and prints by those two values. The constructor rejects null for either one
 * with a NullPointerException, so later code can use both fields without checks. All accessors and
 * the equals, hashCode and toString overrides go through one private method keyed by an integer
 * call code, and dispatch opens that same entry point to other callers.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class AuthClientErrorImpl extends InvalidPasswordError2 {
    private final String message;
    /**
     * The Optional itself must be non-null, so a missing cause can only be an empty Optional,
     * never null.
     */
    private final Optional<Exception> cause;

    AuthClientErrorImpl(final String description, final Optional<Exception> cause) {
        if (description == null) {
            // The exception message is built one code point at a time through CharCodec, keyed by
            // a KeySourceE value plus the position; the same pattern, with other keys and
            // arithmetic, appears wherever text is needed below.
            short key = (short) (KeySourceE.nextInt() ^ 0xffff995a);
            int[] iArr = new int[16];
            CodePointIterator codePointIterator = new CodePointIterator("");
            int i = 0;
            while (codePointIterator.hasNext()) {
                int codePoint = codePointIterator.nextChar();
                CharCodec forCode = CharCodec.forCode(codePoint);
                iArr[i] = forCode.decodeChar(key + i + forCode.encodeChar(codePoint));
                i++;
            }
            throw new NullPointerException(new String(iArr, 0, i));
        }
        this.message = description;
        // This check runs after message is assigned, but the throw still aborts construction, so
        // no instance with a null cause escapes.
        if (cause == null) {
            short key = (short) (KeyProviderC.getSeedInt() ^ 0xffffbb19);
            int[] iArr = new int[10];
            CodePointIterator codePointIterator = new CodePointIterator("");
            int i = 0;
            while (codePointIterator.hasNext()) {
                int codePoint = codePointIterator.nextChar();
                CharCodec forCode = CharCodec.forCode(codePoint);
                iArr[i] = forCode.decodeChar(forCode.encodeChar(codePoint) - (key + i));
                i++;
            }
            throw new NullPointerException(new String(iArr, 0, i));
        }
        this.cause = cause;
    }

    // Selects the operation from the call code; unknown codes yield null.
    private Object describeState(int i, Object... args) {
        // The call code is reduced modulo a value derived from KeyProvider2.getSeed(), and the
        // remainder picks the branch. Each public method's fixed code must keep reaching its own
        // branch, because equals and hashCode unbox the result.
        int i3 = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        if (i3 == 283) {
            return this.cause;
        }
        if (i3 != 460) {
            boolean equal = true;
            if (i3 != 547) {
                if (i3 == 1168) {
                    // The two hashes are combined in wrapping int arithmetic. For a message
                    // hashing to 0, (0 ^ 1000003) * 1000003 overflows to -721379959, and the
                    // cause's hash is then XORed in. Both inputs are the fields that equals
                    // compares.
                    return Integer.valueOf(((this.message.hashCode() ^ 1000003) * 1000003) ^ this.cause.hashCode());
                }
                if (i3 != 2190) {
                    return null;
                }
                // The text form is a decoded prefix, then the message, a decoded separator, the
                // cause's string form and a decoded suffix, in that order.
                StringBuilder sb = new StringBuilder();
                sb.append(MethodNameDecoder.decodeString("", (short) (ConfigValues.randomInt() ^ 0x48cd), (short) (ConfigValues.randomInt() ^ 0x2b9c)));
                sb.append(this.message);
                short random = (short) (ConstantPool.nextInt2() ^ 0x7cb5);
                int[] iArr = new int[8];
                CodePointIterator codePointIterator = new CodePointIterator("");
                int i4 = 0;
                while (codePointIterator.hasNext()) {
                    int codePoint = codePointIterator.nextChar();
                    CharCodec forCode = CharCodec.forCode(codePoint);
                    iArr[i4] = forCode.decodeChar(((random + random) + i4) + forCode.encodeChar(codePoint));
                    i4++;
                }
                sb.append(new String(iArr, 0, i4));
                sb.append(this.cause);
                short value = (short) (KeyProviderD.value() ^ 0xa00);
                int[] iArr2 = new int[1];
                CodePointIterator codePointIterator2 = new CodePointIterator("");
                int i5 = 0;
                while (codePointIterator2.hasNext()) {
                    int codePoint = codePointIterator2.nextChar();
                    CharCodec forCode = CharCodec.forCode(codePoint);
                    iArr2[i5] = forCode.decodeChar(forCode.encodeChar(codePoint) - (value + value + value + i5));
                    i5++;
                }
                sb.append(new String(iArr2, 0, i5));
                return sb.toString();
            } else {
                // The same object short-circuits to true. Otherwise the other object must be an
                // InvalidPasswordError2 whose description() and cause() equal this instance's
                // fields, so another subclass holding the same values also compares equal.
                if (args[0] != this) {
                    if (args[0] instanceof InvalidPasswordError2) {
                        InvalidPasswordError2 invalidPasswordError2 = (InvalidPasswordError2) args[0];
                        if (!this.message.equals(invalidPasswordError2.description()) || !this.cause.equals(invalidPasswordError2.cause())) {
                            equal = false;
                        }
                    } else {
                        equal = false;
                    }
                }
                return Boolean.valueOf(equal);
            }
        } else {
            return this.message;
        }
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) describeState(150343);
    }

    @Override
    public String description() {
        return (String) describeState(228051);
    }

    @Override
    public boolean equals(Object other) {
        return (Boolean) describeState(240643, other);
    }

    @Override
    public int hashCode() {
        return (Integer) describeState(121216);
    }

    @Override
    public String toString() {
        return (String) describeState(99729);
    }

    public Object dispatch(int i, Object... args) {
        return describeState(i, args);
    }
}
