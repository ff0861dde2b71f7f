/*
 * Exception for failed FIDO operations that also carries the HTTP response it concerns. Its
 * message is assembled from decoded fixed text, the response, the error code and the caller's
 * message. Equality, hashing and invoke all pass through dispatch66, which hands unmatched
 * branches to the superclass.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

import java.util.Objects;

/**
 * Thrown to indicate a problem that occurred during a FIDO operation.
 */
public class OperationException4 extends FidoException {

    /**
     * Marked transient, so Java serialization skips it and a deserialized instance holds null
     * here.
     */
    private final transient HttpResponse context;

    /**
     * Public constructor.
     *
     * @param code    The error code.
     * @param context The context.
     * @param message The message.
     * @param cause   The cause.
     */
    public OperationException4(FidoErrorCode code, HttpResponse context, String message, Exception cause) {
        // The message is built before the null check below. A null context is therefore first
        // appended as "null", and the constructor then throws NullPointerException.
        super(buildMessage(code, context, message), code, cause);
        this.context = Objects.requireNonNull(context);
    }

    /**
     * Public constructor.
     *
     * @param context The context.
     * @param message The message.
     * @param cause   The cause.
     */
    public OperationException4(HttpResponse context, String message, Exception cause) {
        // Defaults the error code to FidoErrorCode.UNKNOWN.
        this(FidoErrorCode.UNKNOWN, context, message, cause);
    }

    // The fixed parts of the message are stored encoded and decoded at runtime.
    private static String buildMessage(FidoErrorCode code, HttpResponse context, String message) {
        StringBuilder builder = new StringBuilder();
        short base = (short) (CipherSeed.getSeed() ^ 0x324c);
        short step = (short) (CipherSeed.getSeed() ^ 0xb1e);
        int[] prefix = new int[57];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        // The codec maps each code point of the literal to an index, shifts it by a key-table
        // entry mixed with base, step and position, and maps it back. Only the first length slots
        // of the 57-slot buffer form the text.
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int index = codec.toIndex(codePoint);
            prefix[length] = codec.fromIndex((KeyTable.KEY[length % KeyTable.KEY.length] ^ base + base + length * step) + index);
            length++;
        }
        // Message order is: decoded prefix, context, decoded separator, error code, another
        // decoded piece, then the caller's message.
        builder.append(new String(prefix, 0, length)).append(context);
        short offset = (short) (ShiftSeed.getSeed() ^ 0x3b01);
        short factor = (short) (ShiftSeed.getSeed() ^ 0x6f7);
        int[] separator = new int[19];
        CodePointReader separatorReader = new CodePointReader("");
        int separatorLength = 0;
        while (separatorReader.hasNext()) {
            int codePoint = separatorReader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            separator[separatorLength] = codec.fromIndex(codec.toIndex(codePoint)
                    - (KeyTable.KEY[separatorLength % KeyTable.KEY.length] ^ separatorLength * factor + offset));
            separatorLength++;
        }
        return builder.append(new String(separator, 0, separatorLength)).append(code)
                .append(TextDecoder.decode("", (short) (MaskSeed.getSeed() ^ 0x3c8), (short) (MaskSeed.getSeed() ^ 0x59ab)))
                .append(message).toString();
    }

    /**
     * Returns the context.
     *
     * @return The context.
     */
    public HttpResponse getContext() {
        return context;
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) dispatch66(155609, o);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch66(116214);
    }

    @Override
    public Object invoke(int selector, Object... args) {
        return dispatch66(selector, args);
    }

    private Object dispatch66(int selector, Object... args) {
        int branch = selector % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        return switch (branch) {
            // Two instances match when their causes and contexts are equal by Objects.equals. The
            // error code is not compared here.
            case 547 -> {
                Object other = args[0];
                if (this == other) {
                    yield true;
                }
                if (!(other instanceof final OperationException4 oe)) {
                    yield false;
                }
                yield Objects.equals(getCause(), oe.getCause()) && Objects.equals(context, oe.context);
            }
            // The hash combines error code, context and cause.
            case 1168 -> Objects.hash(getErrorCode(), context, getCause());
            case 2 -> context;
            // Passes the remainder, not the original selector, on to the superclass.
            default -> super.invoke(branch, args);
        };
    }

}
