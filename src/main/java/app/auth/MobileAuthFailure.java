/*
 * Represents a failure as a FailureResult3 holding a required description and a required Optional
 * cause. The constructor rejects null for either with a NullPointerException whose message is
 * assembled from keyed code-point shifts. Accessors, equals, hashCode and toString forward fixed
 * ids to dispatchImpl, which reduces them modulo a seed-derived value and returns null for
 * remainders without a case.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * Failure result with a description and an optional cause.
 */
final class MobileAuthFailure extends FailureResult3 {

    private final String description;
    private final Optional<Exception> cause;

    MobileAuthFailure(String description, Optional<Exception> cause) {
        // Description is checked before cause, so with both null the description message is
        // thrown; once constructed neither field is null, which equals and hashCode depend on.
        if (description == null) {
            short key = (short) (IntKeyCodec.getAutoKey() ^ 0xffffb839);
            int[] chars = new int[16];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int decoded = codec.decode(codePoint);
                // Since + binds tighter than ^, each code point gains KeyTable.values[i] ^ (2 *
                // key + i), the table index wrapping by its length; up to 16 code points fit.
                chars[length] = codec.encode((KeyTable.values[length % KeyTable.values.length] ^ key + key + length) + decoded);
                length++;
            }
            throw new NullPointerException(new String(chars, 0, length));
        } else {
            this.description = description;
        }
        if (cause == null) {
            throw new NullPointerException(StringDecryptor2.decodeKey("", (short) (StringUtility.getKey() ^ 0xffffbc02), (short) (StringUtility.getKey() ^ 0xffffb130)));
        } else {
            this.cause = cause;
        }
    }

    private Object dispatchImpl(int id, Object... params) {
        switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 283:
                return cause;
            case 460:
                return description;
            case 547: {
                Object obj = params[0];
                if (obj == this) {
                    return true;
                }
                // Any FailureResult3 can be equal, compared through its description() and cause()
                // accessors.
                if (obj instanceof FailureResult3) {
                    FailureResult3 that = (FailureResult3) obj;
                    return this.description.equals(that.description()) && this.cause.equals(that.cause());
                }
                return false;
            }
            case 1168: {
                // Multiply-then-XOR chain over both fields with int wrapping; e.g. a description
                // hash of 0 leaves 1000003, which the second multiply wraps to -721379959 before
                // the cause hash is XORed in.
                int h = 1;
                h *= 1000003;
                h ^= description.hashCode();
                h *= 1000003;
                h ^= cause.hashCode();
                return h;
            }
            case 2190: {
                // The text is a decoded prefix, the description, a separator, the cause and a
                // suffix; each fixed piece comes from a keyed shift of a source string.
                StringBuilder builder = new StringBuilder()
                        .append(ExtensionExecutor.decode("",
                                (short) (ByteDecoder3.getKey() ^ 0x70a), (short) (ByteDecoder3.getKey() ^ 0x11da)))
                        .append(description);
                short separatorKey = (short) (ByteDecoder3.getKey() ^ 0x7a4d);
                short separatorStep = (short) (ByteDecoder3.getKey() ^ 0x1a77);
                int[] separatorChars = new int[8];
                CodePointReader separatorReader = new CodePointReader("");
                int separatorLength = 0;
                while (separatorReader.hasNext()) {
                    int codePoint = separatorReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    int decoded = codec.decode(codePoint);
                    // Each separator code point gains KeyTable.values[i] ^ (2 * separatorKey + i *
                    // separatorStep); at most 8 fit.
                    separatorChars[separatorLength] = codec.encode((KeyTable.values[separatorLength % KeyTable.values.length]
                            ^ separatorKey + separatorKey + separatorLength * separatorStep) + decoded);
                    separatorLength++;
                }
                builder.append(new String(separatorChars, 0, separatorLength)).append(cause);
                short suffixKey = (short) (MaskSource.getKey() ^ 0x1a23);
                short suffixStep = (short) (MaskSource.getKey() ^ 0x429a);
                int[] suffixChars = new int[1];
                CodePointReader suffixReader = new CodePointReader("");
                int suffixLength = 0;
                while (suffixReader.hasNext()) {
                    int codePoint = suffixReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    // Each suffix code point loses KeyTable.values[i] ^ (i * suffixStep +
                    // suffixKey); only one fits.
                    suffixChars[suffixLength] = codec.encode(codec.decode(codePoint)
                            - (KeyTable.values[suffixLength % KeyTable.values.length] ^ suffixLength * suffixStep + suffixKey));
                    suffixLength++;
                }
                return builder.append(new String(suffixChars, 0, suffixLength)).toString();
            }
            default:
                return null;
        }
    }

    @Override
    public String description() {
        return (String) dispatchImpl(42977);
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatchImpl(235377);
    }

    @Override
    public String toString() {
        return (String) dispatchImpl(244787);
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) dispatchImpl(23056, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatchImpl(161232);
    }

    public Object dispatch(int id, Object... params) {
        return dispatchImpl(id, params);
    }
}
