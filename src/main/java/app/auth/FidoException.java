/*
 * Checked exception that carries a FidoErrorCode. Two constructors build the message from a
 * decoded prefix, the code, a decoded separator and the code's description; the other two take a
 * message from the caller. getErrorCode, equals and hashCode pass codes to a dispatch switch keyed
 * by a seed-derived divisor. Equality and hashing look only at the error code and the cause, never
 * at the message.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

import java.util.Objects;

public class FidoException extends Exception
 {

    /**
     * The two message-building constructors call description() on the code, so a null code makes
     * them throw NullPointerException; the two constructors that take a caller's message accept
     * null.
     */
    private final FidoErrorCode errorCode;

    public FidoException(final FidoErrorCode errorCode) {
        super(buildMessage(errorCode));
        this.errorCode = errorCode;
    }

    private static String buildMessage(final FidoErrorCode errorCode) {
        final StringBuilder builder = new StringBuilder();
        // Decodes the prefix code point by code point, shifting each down by the key plus its
        // position, into a buffer of at most 12 code points.
        final short key = (short) (SeedGenerator3.getSeed() ^ 0x7711);
        final int[] prefix = new int[12];
        final CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            prefix[index] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (key + index));
            index++;
        }
        return builder
                .append(new String(prefix, 0, index))
                .append(errorCode)
                .append(ShiftDecoder.decode("",
                        (short) (StorageBackend.getStorageBackend() ^ 0xffffe67a)))
                .append(errorCode.description())
                .toString();
    }

    public FidoException(final FidoErrorCode errorCode, final Throwable cause) {
        super(buildMessageWithCause(errorCode), cause);
        this.errorCode = errorCode;
    }

    private static String buildMessageWithCause(final FidoErrorCode errorCode) {
        final StringBuilder builder = new StringBuilder();
        // Same decoding as buildMessage, but a second seed-derived shift is also subtracted from
        // each code point, and the separator comes from a different helper.
        final short key = (short) (RandomSource.nextInt2() ^ 0x2ceb);
        final short shift = (short) (RandomSource.nextInt2() ^ 0xf2);
        final int[] prefix = new int[12];
        final CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            prefix[index] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (key + index) - shift);
            index++;
        }
        return builder
                .append(new String(prefix, 0, index))
                .append(errorCode)
                .append(StepDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x2853)))
                .append(errorCode.description())
                .toString();
    }

    public FidoException(final String errorMessage, final FidoErrorCode errorCode) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public FidoException(final String errorMessage, final FidoErrorCode errorCode,
            final Throwable cause) {
        super(errorMessage, cause);
        this.errorCode = errorCode;
    }

    @Override
    public boolean equals(
        final Object o
    ) {
        return (boolean) dispatch(125597, o);
    }

    @Override
    public int hashCode() {
        return (int) dispatch(113713);
    }

    public Object invoke(
        int code,
        Object... args
    ) {
        return dispatch(code, args);
    }

    public FidoErrorCode getErrorCode() {
        return (FidoErrorCode) dispatch(12506);
    }

    private Object dispatch(int _dispatchCase, Object... _dispatchArgs) {
        // Routes an encoded member id to its implementation.
        switch (_dispatchCase % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                Object _result = 
                    errorCode;
                return _result;
            }
            case 1168: {
                // Hashes the same two values that the equality case compares, so equal exceptions
                // share a hash; Objects.hash accepts a null code or cause.
                Object _result = 
                    Objects.hash(getErrorCode() 
                    , getCause() 
                    );
                return _result;
            }
            case 547: {
                // Two exceptions with the same code and equal causes are equal even when their
                // messages differ. Causes are compared with their own equals, and null is handled.
                Object _result = 
                    (((Object)_dispatchArgs[0])
                    == this)
                    || 
                    ((
                    ((Object)_dispatchArgs[0])
                    instanceof FidoException)
                    && Objects.equals(errorCode
                    , ((FidoException) ((Object)_dispatchArgs[0])).getErrorCode() 
                    )
                    && Objects.equals(getCause() 
                    , ((FidoException) ((Object)_dispatchArgs[0])).getCause() 
                    )) 
                    ;
                return _result;
            }
        }
        return null;
    }

}
