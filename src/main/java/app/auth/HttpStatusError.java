/*
 * Network error carrying request headers and a possibly null HTTP status code. Equality, hashing,
 * the string form and both accessors all go through one selector-based dispatchImpl. Selectors are
 * reduced modulo a value derived from DispatchKey, and remainders this class does not handle are
 * passed to the parent's dispatch. Equality compares against any DefaultNetworkError by its
 * getError() and internalHttpStatusCode() results.
 */
package app.auth;

import ch.nevis.mobile.sdk.util.DefaultNetworkError;

/**
 * {@link HttpStatusError} is a special implementation of {@link DefaultNetworkError} that provides internal data related to the HTTP status code.
 */
final class HttpStatusError extends DefaultNetworkError {
    /**
     * Not checked for null, but equals and hashCode dereference it, so it must be non-null for
     * them to work.
     */
    private final RequestHeaders2 requestHeaders;
    /**
     * May be null; equals compares it null-safely and hashCode counts null as 0.
     */
    private final Integer statusCode;

    HttpStatusError(final RequestHeaders2 requestHeaders, final Integer statusCode) {
        this.requestHeaders = requestHeaders;
        this.statusCode = statusCode;
    }
    // Object section
    @Override
    public boolean equals(final Object o) {
        return (boolean) this.dispatchImpl(135601, o);
    }

    @Override
    public int hashCode() {
        return (int) this.dispatchImpl(146226);
    }

    @Override
    public String toString() {
        return (String) this.dispatchImpl(72218);
    }

    // DefaultNetworkError section
    @Override
    public Integer internalHttpStatusCode() {
        return (Integer) this.dispatchImpl(207584);
    }

    @Override
    public RequestHeaders2 getError() {
        return (RequestHeaders2) this.dispatchImpl(207558);
    }

    @Override
    public Object dispatch(final int id, final Object... args) {
        return this.dispatchImpl(id, args);
    }

    private Object dispatchImpl(final int id, final Object... args) {

        // The default branch passes this reduced action, not the original id, to the parent.
        final int action = id % (DispatchKey.value() ^ 0xed2504f1);

        switch (action) {
        case 1:
            return this.statusCode;
        case 547:
            // args[0] is read without a length check, so this branch needs one argument.
            final Object realInstance = args[0];
            // Starts true to cover the identity case; any failed check below clears it.
            boolean equal = true;
            if (realInstance != this) {
                if (realInstance instanceof DefaultNetworkError) {
                    final DefaultNetworkError other = (DefaultNetworkError) realInstance;
                    if (this.requestHeaders.equals(other.getError())) {
                        final Integer code = this.statusCode;
                        final Integer otherCode = other.internalHttpStatusCode();
                        // Two null codes count as equal; a null and a non-null code do not.
                        if (code == null ? otherCode != null : !code.equals(otherCode))
                            equal = false;
                    } else {
                        equal = false;
                    }
                } else {
                    equal = false;
                }
            }
            return equal;
        case 1168:
            final Integer code = this.statusCode;
            // The headers hash is XORed with 1000003, multiplied by 1000003, then XORed with the
            // code's hash. A code of 404 contributes 404 because an Integer hashes to its value,
            // and a null code contributes 0.
            return (this.requestHeaders.hashCode() ^ 0xf4243) * 1000003 ^ (code != null ? code.hashCode() : 0);
        case 2190:
            final StringBuilder b = new StringBuilder()
                    .append(TokenDecoder.decode("", (short) (CipherSeed.value() ^ 0xffff9a8d), (short) (CipherSeed.value() ^ 0xffffd377)))
                    .append(this.requestHeaders);
            final short key = (short) (CipherSeed.value() ^ 0xffffee12);
            // 25-slot buffer; each position is XORed with key and the result is added to the
            // encoded code point.
            final int[] chars = new int[25];
            final CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                final int codePoint = reader.nextCodePoint();
                final CharCodec codec = CharCodec.forCode(codePoint);
                chars[length] = codec.decodeChar((key ^ length) + codec.encodeChar(codePoint));
                length++;
            }
            final StringBuilder b2 = b.append(new String(chars, 0, length)).append(this.statusCode);
            final short key2 = (short) (CipherSeed.value() ^ 0xfffff4ef);
            final short step2 = (short) (CipherSeed.value() ^ 0xffffee6e);
            // A single slot, so the suffix read here can be at most one code point.
            final int[] chars2 = new int[1];
            final CodePointReader reader2 = new CodePointReader("");
            int length2 = 0;
            while (reader2.hasNext()) {
                final int codePoint = reader2.nextCodePoint();
                final CharCodec codec = CharCodec.forCode(codePoint);
                chars2[length2] = codec.decodeChar(codec.encodeChar(codePoint) - (length2 * step2 ^ key2));
                length2++;
            }
            // The result reads prefix, headers, label, status code, suffix; StringBuilder.append
            // writes "null" for an absent code.
            return b2.append(new String(chars2, 0, length2)).toString();
        case 2476:
            return this.requestHeaders;
        default:
            // Lets the parent handle remainders outside this class's cases.
            return super.dispatch(action, args);
        }
    }

}
