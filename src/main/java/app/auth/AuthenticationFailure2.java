/*
 * Immutable error value that holds a description string and an Optional cause, and rejects null
 * for either one when it is built. Equality accepts any InitializationFailure2 and compares
 * description and cause through the MobileAuthenticationClientError accessors. An instance of
 * another subclass with the same two values is therefore equal to this one. hashCode mixes the
 * same two fields, and dispatch exposes the accessors, equals, hashCode and toString behind
 * integer codes.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class AuthenticationFailure2 extends InitializationFailure2 {
    private final String description;
    /**
     * Non-null by construction, but it may hold an empty Optional when there is no underlying
     * exception.
     */
    private final Optional<Exception> cause;

    @Override
    public String description() {
        return description;
    }

    @Override
    public Optional<Exception> cause() {
        return cause;
    }

    /**
     * Description is checked before cause, so a call with both null reports the description
     * failure and never reaches the cause check.
     */
    AuthenticationFailure2(final String description, final Optional<Exception> cause) {
        if (description == null) {
            // The exception message is assembled at run time, character by character, from a key
            // and a CharCodec for each code point.
            short key = (short) (EntropySource.randomInt() ^ 19939);
            int[] chars = new int[16];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                chars[length] = codec.decodeChar(key + key + key + length + codec.encodeChar(code));
                length++;
            }
            throw new NullPointerException(new String(chars, 0, length));
        } else {
            this.description = description;
            if (cause == null) {
                throw new NullPointerException(ChecksumUtils.decodeString("", (short) (RandomSource.nextInt2() ^ 11442)));
            } else {
                this.cause = cause;
            }
        }
    }

    @Override
    public boolean equals(Object other) {
        // Starts true so that comparing an instance with itself returns at once, without reading
        // any fields.
        boolean result = true;
        if (other != this) {
            if (!(other instanceof InitializationFailure2)) {
                result = false;
            } else {
                // The other object is read only through the interface accessors, so its concrete
                // class beyond InitializationFailure2 plays no part in the result.
                MobileAuthenticationClientError error = (InitializationFailure2) other;
                if (!this.description.equals(error.description()) || !this.cause.equals(error.cause())) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // Uses only the two fields that equals compares, so two equal AuthenticationFailure2
        // instances give the same hash.
        return ((this.description.hashCode() ^ 1000003) * 1000003) ^ cause.hashCode();
    }

    @Override
    public String toString() {
        // Output is a run-time-built prefix, the description, a separator, the cause's own
        // toString and a suffix, in that order.
        StringBuilder builder = new StringBuilder();
        builder.append(TokenGenerator.decodeToken("", (short) (ConstantsA.getConstant() ^ 18679)));
        builder.append(this.description);
        short key = (short) (ConstantsA.getConstant() ^ 7187);
        int[] chars = new int[8];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            chars[length] = codec.decodeChar(key + length + codec.encodeChar(code));
            ++length;
        }
        builder.append(new String(chars, 0, length));
        builder.append(this.cause);
        builder.append(StringTools.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 6612), (short) (SeedGenerator2.getIntValue() ^ 22909)));
        return builder.toString();
    }

    public Object dispatch(int code, Object... args) {
        // The case is the remainder of code divided by a value derived from
        // SeedGenerator3.getSeed(); unmatched codes return null, and the equals case reads
        // args[0], so it needs at least one argument.
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 283:
                return cause;
            case 460:
                return description;
            case 547:
                return equals(args[0]);
            case 1168:
                return hashCode();
            case 2190:
                return toString();
            default:
                return null;
        }
    }
}
