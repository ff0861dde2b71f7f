/*
 * Immutable error value that pairs a non-null description with a non-null Optional cause, and the
 * constructor enforces both by throwing NullPointerException. Each accessor and Object method
 * forwards a fixed selector to dispatch2, whose case is chosen by the remainder against a value
 * derived from SeedGenerator3.getSeed(). Equality and hashing both use the description and the
 * cause, so equal errors hash alike.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * Value implementation of an error holding a description and an optional cause.
 */
final class WrappedClientError extends DeviceProtectionFailure {

    private final String description;

    private final Optional<Exception> cause;

    /**
     * The description is checked first, so when both arguments are null the exception carries the
     * description's message.
     */
    WrappedClientError(String description, Optional<Exception> cause) {
        if (description == null) {
            short seed = (short) (RandomSourceCycle.nextInt() ^ 0x4617);
            int[] buffer = new int[16];
            CharCursor it = new CharCursor("");
            int i = 0;
            while (it.hasNext()) {
                int codePoint = it.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                // Each character is shifted back by seed XOR its index before being decoded.
                buffer[i] = codec.decodeChar(codec.encodeChar(codePoint) - (seed ^ i));
                i++;
            }
            String message = new String(buffer, 0, i);
            throw new NullPointerException(message);
        } else {
            this.description = description;
            if (cause == null) {
                String message = CipherHelper.decodeString("", (short) (RandomSource.nextInt2() ^ 0x7dcc), (short) (RandomSource.nextInt2() ^ 0x136c));
                throw new NullPointerException(message);
            } else {
                this.cause = cause;
            }
        }
    }

    private Object dispatch2(int primary, Object... list) {
        switch (primary % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 283:
                return this.cause;
            case 460:
                return this.description;
            case 547: {
                // list[0] is the object compared against; equals always wraps it in a one-element
                // array.
                Object other = list[0];
                byte result;
                if (other == this) {
                    result = 1;
                } else {
                    // Any DeviceProtectionFailure qualifies, not only this class, so the other
                    // side is read through its description() and cause() accessors.
                    if (other instanceof DeviceProtectionFailure) {
                        MobileAuthenticationClientError error = (DeviceProtectionFailure) other;
                        if (this.description.equals(error.description()) && this.cause.equals(error.cause())) {
                            result = 1;
                            // Returns true at once when both fields match; every other path falls
                            // through to result = 0.
                            return result != 0;
                        }
                    }

                    result = 0;
                }

                return result != 0;
            }
            case 1168:
                // Combines the two hashes multiply-then-XOR, and int arithmetic wraps on overflow:
                // for a description whose hashCode is 0, the XOR gives 1000003, multiplying by
                // 1000003 wraps to -721379959, and that is XORed with the cause's hash.
                return (this.description.hashCode() ^ 0xf4243) * 1000003 ^ this.cause.hashCode();
            case 2190: {
                StringBuilder builder = new StringBuilder();
                short seed = (short) (MersenneRandom.nextInt() ^ 0xffff951c);
                int[] buffer = new int[36];
                CharCursor it = new CharCursor("");
                int i = 0;
                while (it.hasNext()) {
                    int codePoint = it.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // Same table-keyed shift as in the status branch: CipherKeys.TABLE[i % length]
                    // XOR (seed + i) is subtracted from the encoded character.
                    buffer[i] = codec.decodeChar(codec.encodeChar(codePoint) - (CipherKeys.TABLE[i % CipherKeys.TABLE.length] ^ seed + i));
                    i++;
                }
                // The output is built in order: decoded prefix, description, decoded separator,
                // cause, decoded suffix.
                StringBuilder withDescription = builder.append(new String(buffer, 0, i)).append(this.description);
                short seed2 = (short) (SeedGenerator3.getSeed() ^ 0x7e7c);
                int[] buffer2 = new int[8];
                CharCursor it2 = new CharCursor("");
                int j = 0;
                while (it2.hasNext()) {
                    int codePoint = it2.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // Unlike the first loop, this one adds three times seed2 plus the index to the
                    // encoded value instead of subtracting a key.
                    buffer2[j] = codec.decodeChar(seed2 + seed2 + seed2 + j + codec.encodeChar(codePoint));
                    j++;
                }
                return withDescription.append(new String(buffer2, 0, j)).append(this.cause)
                        .append(StringCipher.decode("", (short) (MersenneRandom.nextInt() ^ 0xfffffcbb))).toString();
            }
            default:
                // Remainders that match none of the five cases return null.
                return null;
        }
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>) dispatch2(107826);
    }

    @Override
    public String description() {
        return (String) dispatch2(55482);
    }

    @Override
    public boolean equals(Object other) {
        Object[] objects = new Object[]{other};
        // The argument is wrapped so dispatch2 can read it as list[0].
        return (boolean) dispatch2(23056, objects);
    }

    @Override
    public int hashCode() {
        return (int) dispatch2(68695);
    }

    @Override
    public String toString() {
        return (String) dispatch2(102230);
    }

    public Object dispatch(int selector, Object... args) {
        // Public passthrough that lets callers reach any case of dispatch2 by its raw selector.
        return dispatch2(selector, args);
    }
}
