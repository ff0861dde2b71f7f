/*
 * Immutable failure value holding a description and an optional cause, with its accessors,
 * equality, hashing and text form all computed inside one private selector method. The constructor
 * throws for a null argument, so every later branch can call methods on both fields without
 * checks. Each public override passes a fixed selector code to a(), which reduces it modulo a
 * value derived from SeedGenerator3 and runs the matching case. invoke exposes the same routing to
 * outside callers.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class DefaultClientError extends NoDeviceLockFailure {
    private final String description;
    private final Optional<Exception> cause;

    DefaultClientError(String description, Optional<Exception> cause) {
        // A null description is rejected first, so the cause is not examined in that case; the
        // exception message is assembled code point by code point from the shifted input.
        if (description == null) {
            short shift = (short) (StateMixer.getSeedHash() ^ 0xb5d);
            short offset = (short) (StateMixer.getSeedHash() ^ 0xff2);
            int[] codePoints = new int[16];
            CodePointIterator iterator = new CodePointIterator("");
            int count = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                codePoints[count] = codec.fromValue(codec.toValue(codePoint) - (shift + count) - offset);
                count++;
            }
            throw new NullPointerException(new String(codePoints, 0, count));
        }
        this.description = description;
        if (cause == null) {
            throw new NullPointerException(ReflectionUtils.transformText("", (short) (RandomSource.nextInt2() ^ 0x73ea)));
        }
        this.cause = cause;
    }

    // Routes each call by its selector code.
    private Object a(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 283:
                return this.cause;
            case 460:
                return this.description;
            case 547: {
                Object obj = objArr[0];
                if (this == obj) {
                    return true;
                }
                // Equality accepts any NoDeviceLockFailure, not only this class, and compares
                // through its description() and cause() accessors, so instances of different
                // subclasses with equal parts count as equal.
                return (obj instanceof NoDeviceLockFailure) && this.description.equals(((NoDeviceLockFailure) obj).description()) && this.cause.equals(((NoDeviceLockFailure) obj).cause());
            }
            case 1168:
                // The product wraps in 32-bit arithmetic: with both component hashes 0, (0 ^
                // 1000003) * 1000003 gives -721379959, and the XOR with 0 leaves it unchanged.
                return ((this.description.hashCode() ^ 1000003) * 1000003) ^ this.cause.hashCode();
            case 2190: {
                short mask = (short) (EntropySource.randomInt() ^ 0x3c3c);
                int[] codePoints = new int[37];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    codePoints[count] = codec.fromValue(mask + mask + count + codec.toValue(codePoint));
                    count++;
                }
                // The text is the prefix from the loop above, then the description, a separator,
                // the cause's own toString() and a trailing piece, in that order.
                return new StringBuilder().append(new String(codePoints, 0, count)).append(this.description).append(StringDecoderB.buildText("", (short) (SeedGenerator.getSeedInt() ^ 0xffffb7d6))).append(this.cause).append(StringDecoderB.shiftText("", (short) (SeedGenerator2.getIntValue() ^ 0x27c1))).toString();
            }
        }
        // A selector matching no case yields null; equals and hashCode unbox the result, so for
        // them this surfaces as a NullPointerException.
        return null;
    }

    public Object invoke(int i, Object... objArr) {
        return a(i, objArr);
    }

    @Override
    public String description() {
        return (String) a(15466, new Object[0]);
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) a(135601, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) a(186242, new Object[0])).intValue();
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) a(185357, new Object[0]);
    }

    @Override
    public String toString() {
        return (String) a(2190, new Object[0]);
    }
}
