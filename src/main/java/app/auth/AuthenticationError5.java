/*
 * Immutable error value holding a required description and an optional cause, exposed through the
 * OutOfBandError accessors. Every accessor and Object override passes a fixed state code to
 * dispatchState. That method takes the remainder of the code modulo a divisor built from
 * SeedGenerator3.getSeed() and uses it to choose a case. The constructor rejects null arguments
 * before any field is set, so the equality, hash and text cases can use both fields without
 * checking them.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class AuthenticationError5 extends OutOfBandError {
    private final String description;
    private final Optional<Exception> cause;

    AuthenticationError5(String description, Optional<Exception> cause) {
        if (description == null) {
            // A null description is rejected before anything is stored. The message is built at
            // run time by StringTools.decodeString, with keys tied to StateMixer.getSeedHash().
            throw new NullPointerException(StringTools.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x7aee), (short) (StateMixer.getSeedHash() ^ 0x1d5b)));
        } else {
            this.description = description;
            // An absent cause must be passed as an empty Optional, because null is rejected here
            // with its own run-time-built message.
            if (cause == null) {
                short shift = (short) (SeedGenerator2.getIntValue() ^ 0x7774);
                int[] codes = new int[10];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    // Each character code is shifted by a seed-derived value plus its position
                    // before it is decoded, so the same input character can decode differently at
                    // different positions.
                    codes[length] = codec.decodeChar(shift + length + codec.encodeChar(code));
                    length++;
                }
                throw new NullPointerException(new String(codes, 0, length));
            } else {
                this.cause = cause;
            }
        }
    }

    @Override
    public Optional<Exception> cause()
    {
        return (Optional<Exception>) this.dispatchState(0x1C281);
    }

    @Override
    public String description()
    {
        return (String) this.dispatchState(0x2E848);
    }

    @Override
    public boolean equals(Object object)
    {
        // If dispatchState returns null for this code, unboxing to Boolean throws
        // NullPointerException instead of yielding false; hashCode unboxes to Integer the same
        // way.
        return (Boolean) this.dispatchState(0x17F26, object);
    }

    @Override
    public int hashCode()
    {
        return (Integer) this.dispatchState(0x2CDBD);
    }

    @Override
    public String toString()
    {
        return (String) this.dispatchState(0x7DCA);
    }

    /**
     * The divisor is recomputed on every call. A code whose remainder matches no case returns
     * null, and args is read only by the equality case.
     */
    private Object dispatchState(int state, Object... args) {
        switch (state % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 283:
                return cause;
            case 460:
                return description;
            case 547:
                Object other = args[0];
                // Equality is by value against any OutOfBandError, not only this class, and uses
                // the other object's description() and cause(). The identity check short-circuits
                // before the casts.
                return other == this
                        || other instanceof OutOfBandError
                        && description.equals(((OutOfBandError) other).description())
                        && cause.equals(((OutOfBandError) other).cause());
            case 1168:
                // Example: with a description hash of 0, (0 ^ 1000003) * 1000003 wraps in int
                // arithmetic to -721379959, which is then XORed with the cause's hash.
                return (description.hashCode() ^ 1000003) * 1000003 ^ cause.hashCode();
            case 2190: {
                StringBuilder builder = new StringBuilder();
                int shift = (short) (EntropySource.randomInt() ^ 0x11d9);
                int[] codes = new int[43];
                CharCursor cursor = new CharCursor("");
                int length = 0;

                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    // Prefix characters are shifted by twice the seed-derived shift plus their
                    // index.
                    codes[length] = codec.decodeChar(shift + shift + length + codec.encodeChar(code));
                    length++;
                }

                // The text is built in this order: decoded prefix, description, decoded separator,
                // the cause's own string form, then a decoded tail.
                StringBuilder described = builder.append(new String(codes, 0, length)).append(description)
                        .append(StringDecryptor.decodeWithKey("", (short) (RandomSource.nextInt2() ^ 0xb1e))).append(cause);
                int tailShift = (short) (SeedGenerator3.getSeed() ^ 0x1deb);
                int[] tailCodes = new int[1];
                CharCursor tailCursor = new CharCursor("");

                int tailLength;
                for (tailLength = 0; tailCursor.hasNext(); ++tailLength) {
                    int code = tailCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    // Unlike the prefix, the tail subtracts the doubled shift and the index from
                    // each encoded value.
                    tailCodes[tailLength] = codec.decodeChar(codec.encodeChar(code) - (tailShift + tailShift + tailLength));
                }

                return described.append(new String(tailCodes, 0, tailLength)).toString();
            }
        }
        return null;
    }

    /**
     * Forwards any state code and its arguments unchanged to dispatchState, so outside callers
     * reach the same cases.
     */
    public Object dispatch(int state, Object... data) {
        return dispatchState(state, data);
    }
}
