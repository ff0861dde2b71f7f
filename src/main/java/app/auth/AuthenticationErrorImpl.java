/*
 * Immutable error value holding a description and an optional cause, both required to be non-null.
 * Null arguments raise a NullPointerException whose message a private helper decodes from code
 * points. Equality accepts any ErrorWrapper with an equal description and cause, and toString
 * joins decoded labels with both fields.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class AuthenticationErrorImpl extends ErrorWrapper {
    private final String description;
    private final Optional<Exception> cause;

    AuthenticationErrorImpl(String description, Optional<Exception> cause) {
        // The description check runs first, so if both arguments are null the message comes from
        // nullDescription.
        if (description == null) {
            throw new NullPointerException(nullDescription());
        }
        this.description = description;
        // An absent cause must be passed as an empty Optional, not as null.
        if (cause == null) {
            throw new NullPointerException(nullCause());
        }
        this.cause = cause;
    }

    // Decodes the message used when no description is given.
    private static String nullDescription() {
        short seed = (short) (SaltSource.nextInt() ^ 0x5f73);
        short step = (short) (SaltSource.nextInt() ^ 0x38ae);
        int[] codePoints = new int[16];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            GlyphMap map = GlyphMap.of(codePoint);
            int decoded = map.decode(codePoint);
            // Since ^ binds looser than +, each table entry is XORed with 2*seed + index*step
            // before the decoded value is added; at index 3 with step 4 that is entry ^ (2*seed +
            // 12).
            codePoints[index] = map.encode((KeyTable.values[index % KeyTable.values.length] ^ seed + seed + index * step) + decoded);
            index++;
        }
        return new String(codePoints, 0, index);
    }

    // Decodes the message used when no cause is given.
    private static String nullCause() {
        short seed = (short) (NoiseSource.nextInt() ^ 0xffffea05);
        short offset = (short) (NoiseSource.nextInt() ^ 0xffffdf1b);
        int[] codePoints = new int[10];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            GlyphMap map = GlyphMap.of(codePoint);
            // Each code point moves by seed - offset + index, so the shift grows by one per
            // position.
            codePoints[index] = map.encode(seed + index + map.decode(codePoint) - offset);
            index++;
        }
        return new String(codePoints, 0, index);
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public Optional<Exception> cause() {
        return cause;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any ErrorWrapper with equal description() and cause() counts as equal, not only this
        // class.
        if (o instanceof ErrorWrapper) {
            MobileAuthenticationClientError that = (ErrorWrapper) o;
            return description.equals(that.description()) && cause.equals(that.cause());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplication binds before XOR, giving ((description hash ^ 1000003) * 1000003) ^ cause
        // hash, with int overflow wrapping.
        return (description.hashCode() ^ 1000003) * 1000003 ^ cause.hashCode();
    }

    @Override
    public String toString() {
        // Output is built in this order: decoded label, description, decoded separator, cause,
        // decoded suffix.
        StringBuilder builder = new StringBuilder()
                .append(TextDecoder.decode("",
                        (short) (ShiftSource.nextInt() ^ 0x26a0), (short) (ShiftSource.nextInt() ^ 0x791d)))
                .append(description);
        short seed = (short) (SaltSource.nextInt() ^ 0x11b8);
        short offset = (short) (SaltSource.nextInt() ^ 0x553a);
        int[] codePoints = new int[8];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasMore()) {
            int codePoint = reader.nextCodePoint();
            GlyphMap map = GlyphMap.of(codePoint);
            // Unlike nullCause, the offset is added here, giving a shift of seed + offset + index.
            codePoints[index] = map.encode(seed + index + map.decode(codePoint) + offset);
            index++;
        }
        builder.append(new String(codePoints, 0, index)).append(cause);
        short mask = (short) (MersenneRandom.nextInt() ^ 0xffffd08b);
        short step = (short) (MersenneRandom.nextInt() ^ 0xffffade8);
        int[] suffix = new int[1];
        CodePointReader suffixReader = new CodePointReader("");
        int suffixIndex = 0;
        while (suffixReader.hasMore()) {
            int codePoint = suffixReader.nextCodePoint();
            GlyphMap map = GlyphMap.of(codePoint);
            // The suffix buffer holds a single code point; its shift is (suffixIndex * step) ^
            // mask, which is just mask at index 0.
            suffix[suffixIndex] = map.encode((suffixIndex * step ^ mask) + map.decode(codePoint));
            suffixIndex++;
        }
        return builder.append(new String(suffix, 0, suffixIndex)).toString();
    }
}
