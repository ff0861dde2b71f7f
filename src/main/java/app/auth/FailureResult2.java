/*
 * Immutable error value that holds a description and an optional cause and extends PayloadError.
 * The constructor rejects a null description or a null cause with a NullPointerException whose
 * message is built at run time. Accessors, equals, hashCode and toString each forward a fixed
 * selector into route, which reduces it modulo a seed-derived value. Equality compares both fields
 * against any PayloadError, and the hash mixes both with the factor 1000003.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class FailureResult2 extends PayloadError {
    /**
     * Never null after construction, though the Optional may be empty.
     */
    private final Optional<Exception> cause;
    private final String description;

    /**
     * The description is checked before the cause, so when both are null only the description
     * failure is reported.
     */
    FailureResult2(String description, Optional<Exception> cause) {
        if (description != null) {
            this.description = description;
            if (cause != null) {
                this.cause = cause;
                return;
            }
            // Reached only when the cause is null. Each code point of the message is shifted by a
            // seed-derived key XOR its index.
            short s = (short) (KeySourceE.nextInt() ^ 0xffffc36f);
            int[] decoded = new int[10];
            CodePointIterator codePointIterator = new CodePointIterator("");
            int i = 0;
            while (codePointIterator.hasNext()) {
                int nextChar = codePointIterator.nextChar();
                CharCodec codec = CharCodec.forCode(nextChar);
                decoded[i] = codec.decodeChar(codec.encodeChar(nextChar) + (s ^ i));
                i++;
            }
            throw new NullPointerException(new String(decoded, 0, i));
        }
        // Reached when the description is null. Here the shift is the index times a second
        // seed-derived step, XORed with the key.
        short s = (short) (KeySourceE.nextInt() ^ 0xffffaad0);
        short step = (short) (KeySourceE.nextInt() ^ 0xffffdbde);
        int[] decoded = new int[16];
        CodePointIterator codePointIterator = new CodePointIterator("");
        int i = 0;
        while (codePointIterator.hasNext()) {
            int nextChar = codePointIterator.nextChar();
            CharCodec codec = CharCodec.forCode(nextChar);
            decoded[i] = codec.decodeChar(codec.encodeChar(nextChar) - (i * step ^ s));
            i++;
        }
        throw new NullPointerException(new String(decoded, 0, i));
    }

    @Override
    public String description() {
        return (String) route(75490);
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>) route(105325);
    }

    @Override
    public boolean equals(Object o) {
        return ((Boolean) route(93084, new Object[]{o})).booleanValue();
    }

    @Override
    public int hashCode() {
        return (Integer) route(151228);
    }

    @Override
    public String toString() {
        return (String) route(149749);
    }

    private Object route(int selector, Object... args) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 283: {
                return this.cause;
            }
            case 460: {
                return this.description;
            }
            case 547: {
                Object obj = args[0];
                boolean equal = false;
                if (obj == this) {
                    equal = true;
                } else if (obj instanceof PayloadError) {
                    // Compares through the public accessors, so any PayloadError with an equal
                    // description and cause matches, not just FailureResult2.
                    MobileAuthenticationClientError error = (PayloadError) obj;
                    if (this.description.equals(error.description())) {
                        if (this.cause.equals(error.cause())) {
                            equal = true;
                        }
                    }
                }
                return equal;
            }
            case 1168: {
                // The product overflows int. For example, a description hash of 1 and a cause hash
                // of 0 give ((1000003^1)*1000003)^0 = -722379962.
                return ((1000003 ^ this.description.hashCode()) * 1000003) ^ this.cause.hashCode();
            }
            case 2190: {
                // Joins a built prefix, the description, a second built separator, the cause and a
                // closing piece from StringDecoderG.
                StringBuilder builder = new StringBuilder();
                short key = (short) (KeyProviderB.getIntValue() ^ 0x6d4d);
                int[] decoded = new int[36];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int nextChar = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(nextChar);
                    decoded[length] = codec.decodeChar(codec.encodeChar(nextChar) - (key ^ length));
                    length++;
                }
                StringBuilder append = builder.append(new String(decoded, 0, length)).append(this.description);
                short seedHash = (short) (StateMixer.getSeedHash() ^ 0x682c);
                int[] secondPart = new int[8];
                CodePointIterator codePointIterator = new CodePointIterator("");
                int i = 0;
                while (codePointIterator.hasNext()) {
                    int nextChar = codePointIterator.nextChar();
                    CharCodec codec = CharCodec.forCode(nextChar);
                    // The key cycles through KeyTable.keys by index modulo its length, so the
                    // table may be shorter than the text.
                    secondPart[i] = codec.decodeChar(codec.encodeChar(nextChar) - (seedHash + i ^ (KeyTable.keys[i % KeyTable.keys.length])));
                    i++;
                }
                return append.append(new String(secondPart, 0, i)).append(this.cause).append(StringDecoderG.decodeString("\r", (short) (StateMixer.getSeedHash() ^ 0x5fe2))).toString();
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Lets callers that hold only a selector reach route.
     */
    public Object invoke(int selector, Object... args) {
        return route(selector, args);
    }
}
