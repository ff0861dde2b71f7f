/*
 * Wraps a network-level out-of-band failure: the exception carries
 * OutOfBandErrorCode.NETWORK_ERROR, a message built from the HttpResponse and a description, a
 * cause, and the HttpResponse itself. getContext, equals and hashCode route fixed ids through
 * dispatchImpl, which reduces them with a seed-derived modulus and hands unmatched remainders to
 * the superclass dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.operation.outofband.OutOfBandErrorCode;

import java.util.Objects;

/**
 * An {@link OutOfBandException} for network errors that carries the related {@link HttpResponse}.
 */
public class OutOfBandFailure extends OutOfBandException {
    /**
     * Being transient, the response is left out of Java serialization, so a deserialized instance
     * holds null here.
     */
    private final transient HttpResponse context;

    public OutOfBandFailure(HttpResponse context, String description, Throwable cause) {
        // buildMessage must be static because it runs before the object is built; it appends
        // context as text, so a null context first yields a message containing null and then
        // requireNonNull throws NullPointerException.
        super(buildMessage(context, description), OutOfBandErrorCode.NETWORK_ERROR, cause);
        this.context = Objects.requireNonNull(context);
    }

    private static String buildMessage(HttpResponse context, String description) {
        StringBuilder builder = new StringBuilder();
        short prefixKey = (short) (IntKeyCodec.getAutoKey() ^ 0xffffa984);
        int[] prefixChars = new int[59];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            // Each prefix code point is raised by three times prefixKey plus its index; at most 59
            // fit.
            prefixChars[prefixLength] = codec.encode(prefixKey + prefixKey + prefixKey + prefixLength + codec.decode(codePoint));
            prefixLength++;
        }
        builder.append(new String(prefixChars, 0, prefixLength)).append(context);
        short separatorKey = (short) (SeedGenerator3.getSeed() ^ 0x13c0);
        int[] separatorChars = new int[26];
        CodePointReader separatorReader = new CodePointReader("");
        int separatorLength = 0;
        while (separatorReader.hasNext()) {
            int codePoint = separatorReader.next();
            CharCodec codec = CharCodec.forChar(codePoint);
            // Each separator code point is lowered by separatorKey plus its index; at most 26 fit.
            separatorChars[separatorLength] = codec.encode(codec.decode(codePoint) - (separatorKey + separatorLength));
            separatorLength++;
        }
        return builder.append(new String(separatorChars, 0, separatorLength)).append(description).toString();
    }

    private Object dispatchImpl(int id, Object... params) {
        int reducedId = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (reducedId) {
            case 2:
                return this.context;
            case 547: {
                Object o = params[0];
                if (this == o) return true;
                if (o instanceof OutOfBandFailure) {
                    OutOfBandFailure other = (OutOfBandFailure) o;
                    // Only cause and context are compared, both null-safe via Objects.equals;
                    // message and error code are ignored.
                    return Objects.equals(this.getCause(), other.getCause()) && Objects.equals(this.context, other.context);
                }
                return false;
            }
            case 1168:
                // The hash also mixes in the error code, which the constructor fixes to
                // NETWORK_ERROR.
                return Objects.hash(getErrorCode(), this.context, getCause());
            default:
                return super.dispatch(reducedId, params);
        }
    }

    public HttpResponse getContext() {
        return (HttpResponse) dispatchImpl(87537);
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) dispatchImpl(228138, o);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatchImpl(48687);
    }

    @Override
    public Object dispatch(final int id, final Object... params) {
        return dispatchImpl(id, params);
    }
}
