/*
 * Immutable error value carrying a description, a FIDO error code and an optional cause, with
 * value-based equality against any DeviceLockErrorBase.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FidoOperationError2 extends DeviceLockErrorBase {
    private final String description;
    private final FidoErrorCode errorCode;
    private final Exception cause;

    FidoOperationError2(final String description, final FidoErrorCode errorCode, final Exception cause) {
        this.description = description;
        this.errorCode = errorCode;
        this.cause = cause;
    }

    @Override
    Exception createException() {
        return cause;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public FidoErrorCode errorCode() {
        return errorCode;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality goes through the other object's accessors, so it can match other
        // DeviceLockErrorBase implementations; description and errorCode must be non-null, while a
        // null cause only equals a null cause.
        if (o instanceof DeviceLockErrorBase) {
            DeviceLockErrorBase that = (DeviceLockErrorBase) o;
            return description.equals(that.description())
                    && errorCode.equals(that.errorCode())
                    && (cause == null ? that.cause() == null : cause.equals(that.cause()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes description, then errorCode, then cause using the multiplier 1000003; a null cause
        // contributes 0, which keeps the hash consistent with equals.
        int hash = ((description.hashCode() ^ 0xf4243) * 1000003 ^ errorCode.hashCode()) * 1000003;
        return hash ^ (cause != null ? cause.hashCode() : 0);
    }

    /**
     * Interleaves four fixed text pieces produced by the decoder classes with description,
     * errorCode and cause, in that order.
     */
    @Override
    public String toString() {
        // the text parts are decoded at runtime
        return PrefixDecoder.decode("",
                (short) (HeadSeed.value() ^ 0x2b9a), (short) (HeadSeed.value() ^ 0x6003)) + description
                + TextDecoder.decode("", (short) (BaseSeed.value() ^ 0x5d2d)) + errorCode
                + LabelDecoder.decode("",
                (short) (LabelSeed.value() ^ 0x360a), (short) (LabelSeed.value() ^ 0x532d)) + cause
                + SuffixDecoder.decode("", (short) (BaseSeed.value() ^ 0xb81),
                (short) (BaseSeed.value() ^ 0x1c47));
    }
}
