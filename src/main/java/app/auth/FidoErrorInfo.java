/*
 * An immutable operation error that holds a description, a FidoErrorCode and an exception that may
 * be null. Typed accessors, equals, hashCode and toString pass fixed tags to the public dispatch.
 * Remainders that dispatch does not handle go on to OperationErrorBase.dispatch. Equality and
 * hashing cover all three fields, and the exception is treated as null-safe in both.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FidoErrorInfo extends OperationErrorBase {

    private final String description;
    private final FidoErrorCode errorCode;
    private final Exception exception;

    /**
     * No null checks here. Only exception is handled as nullable further on, while description and
     * errorCode are dereferenced directly in equals and hashCode.
     */
    FidoErrorInfo(String description, FidoErrorCode errorCode, Exception exception) {
        this.description = description;
        this.errorCode = errorCode;
        this.exception = exception;
    }

    public Object dispatch(int tag, Object... args) {
        int key = tag % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (key) {
            case 1:
                return exception;
            case 460:
                return description;
            case 547:
                return Boolean.valueOf(isEqualTo(args[0]));
            case 551:
                return errorCode;
            case 1168:
                return Integer.valueOf(computeHashCode());
            case 2190:
                return buildString();
            default:
                // The already reduced key is passed upward, not the original tag, so the
                // superclass switches on the remainder itself.
                return super.dispatch(key, args);
        }
    }

    @Override
    public String description() {
        return (String) dispatch(77991, new Object[0]);
    }

    @Override
    public boolean equals(Object other) {
        return ((Boolean) dispatch(55569, other)).booleanValue();
    }

    /**
     * Compares against any OperationErrorBase. The other side's exception comes from
     * resolveCause(), and two null exceptions count as equal.
     */
    private boolean isEqualTo(Object other) {
        boolean equal = true;
        if (other != this) {
            if (other instanceof OperationErrorBase) {
                OperationErrorBase error = (OperationErrorBase) other;
                if (!description.equals(error.description()) || !errorCode.equals(error.errorCode())) {
                    equal = false;
                } else {
                    Exception ownCause = exception;
                    Exception otherCause = error.resolveCause();
                    // If our exception is null, equality needs the other side's to be null as
                    // well. Otherwise Exception.equals decides, which for most exceptions means
                    // identity.
                    if (ownCause != null ? !ownCause.equals(otherCause) : otherCause != null) {
                        equal = false;
                    }
                }
            } else {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public FidoErrorCode errorCode() {
        return (FidoErrorCode) dispatch(5553, new Object[0]);
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch(21176, new Object[0])).intValue();
    }

    private int computeHashCode() {
        // Mixes description and errorCode with 1000003, which is what 0xf4243 equals, and
        // multiplies once more before the exception is folded in. The int overflow wraps.
        int hash = ((description.hashCode() ^ 0xf4243) * 1000003 ^ errorCode.hashCode()) * 1000003;
        Exception cause = exception;
        if (cause != null) {
            return hash ^ cause.hashCode();
        }
        // A null exception contributes 0. Two errors that differ only by one having a null
        // exception can still share a hash.
        return hash ^ 0;
    }

    @Override
    public String toString() {
        return (String) dispatch(29701, new Object[0]);
    }

    /**
     * Builds the text as a prefix, the description, a label, the errorCode, a label, the
     * exception, and a closing piece from LookupStringDecoderB. Each label is computed character
     * by character with its own keys.
     */
    private String buildString() {
        StringBuilder builder = new StringBuilder();
        short prefixKey = (short) (ConfigValues.randomInt() ^ 0x6c48);
        int[] prefixCodes = new int[46];
        CharCursor prefixCursor = new CharCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasNext()) {
            int ch = prefixCursor.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            // The subtracted amount is three times the key plus the character's position.
            prefixCodes[prefixLength] = codec.decodeChar(codec.encodeChar(ch) - (prefixKey + prefixKey + prefixKey + prefixLength));
            prefixLength++;
        }
        StringBuilder withDescription = builder.append(new String(prefixCodes, 0, prefixLength)).append(description);
        short codeKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffd7f6);
        int[] codeLabel = new int[12];
        CharCursor codeCursor = new CharCursor("");
        int codeLength = 0;
        while (codeCursor.hasNext()) {
            int ch = codeCursor.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            codeLabel[codeLength] = codec.decodeChar(codec.encodeChar(ch) - (codeKey + codeKey + codeLength));
            codeLength++;
        }
        StringBuilder withErrorCode = withDescription.append(new String(codeLabel, 0, codeLength)).append(errorCode);
        short causeKeyA = (short) (ConstantsA.getValue() ^ 0x21e1);
        short causeKeyB = (short) (ConstantsA.getValue() ^ 0x61c4);
        int[] causeLabel = new int[16];
        CharCursor causeCursor = new CharCursor("");
        int causeLength = 0;
        while (causeCursor.hasNext()) {
            int ch = causeCursor.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            // Each character is shifted down by keyA plus its position and then up by keyB.
            causeLabel[causeLength] = codec.decodeChar(codec.encodeChar(ch) - (causeKeyA + causeLength) + causeKeyB);
            causeLength++;
        }
        return withErrorCode.append(new String(causeLabel, 0, causeLength)).append(exception)
                .append(LookupStringDecoderB.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x7def))).toString();
    }

    public Object invoke(int tag, Object... args) {
        return dispatch(tag, args);
    }

    /**
     * Feeds isEqualTo on other instances, so the exception that a different OperationErrorBase
     * exposes for comparison comes from this override.
     */
    @Override
    protected Exception resolveCause() {
        return (Exception) dispatch(30013, new Object[0]);
    }
}
