/*
 * Wraps an Optional FidoException as the concrete EmptyResultHolder, returning it from cause() and
 * basing equals, hashCode and toString on it alone.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class OptionalCause extends EmptyResultHolder {

    private final Optional<FidoException> cause;

    /**
     * Only a null reference is rejected, and an empty Optional is accepted. The exception message
     * is built from each code point of the source text, minus the seed plus the character's
     * position, and stored in a ten-slot buffer before the throw.
     */
    OptionalCause(final Optional<FidoException> cause) {
        if (cause == null) {
            // decode the exception message in place
            final short seed = (short)(RandomSource.nextInt2() ^ 0x2447);
            final int[] chars = new int[10];
            final CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasMore()) {
                final int point = cursor.nextCodePoint();
                final GlyphCodec codec = GlyphCodec.forCodePoint(point);
                chars[index] = codec.charFor(codec.valueOf(point) - (seed + index));
                index++;
            }
            throw new NullPointerException(new String(chars, 0, index));
        }
        this.cause = cause;
    }

    @Override
    public Optional<FidoException> cause() {
        return cause;
    }

    @Override
    public boolean equals(final Object item) {
        if (item == this) {
            return true;
        } else if (item instanceof EmptyResultHolder) {
            final EmptyResultHolder other = (EmptyResultHolder)item;
            // Accepts any EmptyResultHolder and compares only the results of cause(), so holders
            // of different classes with equal causes are equal.
            return cause.equals(other.cause());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Single-field form of the 1000003 hash: the value is 1000003 ^ cause.hashCode(), with no
        // final multiply.
        int value = 1000003;
        value ^= cause.hashCode();
        return value;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder().append(app.auth.StringDecoderB.transformText("", (short)(app.auth.SeedGenerator.getSeedInt() ^ 0xffff95f9))).append(cause);
        final short first = (short)(SeedGenerator3.getSeed() ^ 0xb93);
        final short second = (short)(SeedGenerator3.getSeed() ^ 0x7df4);
        // The suffix buffer has one slot, so the trailing text built here can be at most one
        // character long.
        final int[] chars = new int[1];
        final CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasMore()) {
            final int point = cursor.nextCodePoint();
            final GlyphCodec codec = GlyphCodec.forCodePoint(point);
            chars[index] = codec.charFor(codec.valueOf(point) - (first + index) - second);
            index++;
        }
        return builder.append(new String(chars, 0, index)).toString();
    }

}
