/*
 * Collects an error message, a FIDO error code and an optional cause for a failed operation and
 * turns them into an error info object. Every public method passes a fixed operation code to one
 * private dispatcher, which reduces the code by a seed-derived divisor and picks a case. The
 * setters, the validating build step and several aliases therefore share the same three fields.
 * Setters return this builder for chaining, and building throws unless the message and the code
 * were both set first.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class AuthFailure extends AbstractResponseHandler {
    /**
     * Required before building; only the case that receives a non-null message sets it.
     */
    private String errorMessage;
    /**
     * Required before building; a null code is rejected at the point it is set.
     */
    private FidoErrorCode errorCode;
    /**
     * Optional; it may stay null and is passed to the result unchanged.
     */
    private Exception cause;

    // Routes every call of this builder by the reduced operation index; unknown indexes go to the parent.
    private Object dispatch49(int op, Object... args) {
        // The divisor comes from the seed at run time, so the fixed codes that the wrappers pass
        // are not case numbers themselves.
        int index = op % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 7:
                return withMessage((String) args[0]);
            case 1:
                // Only the message and the code are checked; a missing cause never blocks
                // building.
                if (this.errorMessage == null || this.errorCode == null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Each missing field appends its own fragment, so when both are missing the
                    // exception text covers both.
                    if (this.errorMessage == null) {
                        stringBuilder.append(LookupStrings.decodeWithShift("", (short) (ConstantsA.getValue() ^ 10145)));
                    }
                    if (this.errorCode == null) {
                        stringBuilder.append(LookupStrings.decodeWithOffsets("", (short) (KeyProviderE.getSeedHash() ^ 1236), (short) (KeyProviderE.getSeedHash() ^ 11252)));
                    }
                    StringBuilder sb = new StringBuilder();
                    short key = (short) (KeyProvider2.getSeed() ^ 5974);
                    CharCursor cursor = new CharCursor("");
                    int pos = 0;
                    int[] __buf = new int[28];
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        int encoded = codec.encodeChar(codePoint);
                        // Because + binds tighter than ^, the table entry is XORed with key + key
                        // + pos, not with key alone.
                        __buf[pos] = codec.decodeChar((KeyTable.keys[pos % KeyTable.keys.length] ^ key + key + pos) + encoded);
                        pos++;
                    }
                    // The decoded prefix comes first, followed by the fragments for the missing
                    // fields.
                    String details = sb.append(new String(__buf, 0, pos)).append((Object) stringBuilder).toString();
                    throw new IllegalStateException(details);
                }
                return new FidoErrorInfo(this.errorMessage, this.errorCode, this.cause);
            case 2:
                String errorMessage = (String) args[0];
                // A non-null value is stored and the break leads to returning this builder; a null
                // throws and leaves any earlier value in place.
                if (errorMessage != null) {
                    this.errorMessage = errorMessage;
                    break;
                }
                short key = (short) (SeedGenerator2.getIntValue() ^ 22933);
                short key2 = (short) (SeedGenerator2.getIntValue() ^ 25407);
                int[] __buf = new int[16];
                CharCursor cursor = new CharCursor("");
                int pos = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    __buf[pos] = codec.decodeChar(key + pos + codec.encodeChar(codePoint) - key2);
                    pos++;
                }
                throw new NullPointerException(new String(__buf, 0, pos));
            case 3:
                FidoErrorCode errorCode = (FidoErrorCode) args[0];
                // Same rule as the message: a null code throws and keeps any earlier code.
                if (errorCode != null) {
                    this.errorCode = errorCode;
                    break;
                }
                String message = FieldStrings.decodeWithShift("", (short) (ConfigValues.randomInt() ^ 1272), (short) (ConfigValues.randomInt() ^ 26371));
                throw new NullPointerException(message);
            case 4:
                // No null check, so passing null clears a cause set earlier.
                this.cause = (Exception) args[0];
                break;
            // Cases 5, 7, 8 and 9 touch no fields; each calls a public wrapper, which enters the
            // dispatcher again with a different code.
            case 5:
                return createOperationError();
            case 8:
                return withFidoError((FidoErrorCode) args[0]);
            case 9:
                return withCause6((Exception) args[0]);
            default:
                // The parent receives the reduced index, not the raw operation code.
                return super.dispatch(index, args);
        }
        // Only the setter cases break out of the switch, so they return the builder itself.
        return this;
    }

    @Override
    public Object dispatch(int op, Object... args) {
        return dispatch49(op, args);
    }

    @Override
    public ErrorResultBuilder withErrorCode(FidoErrorCode errorCode) {
        return (ErrorResultBuilder) dispatch49(200088, errorCode);
    }

    public AbstractResponseHandler withFidoError(FidoErrorCode errorCode) {
        return (AbstractResponseHandler) dispatch49(155065, errorCode);
    }

    @Override
    public OperationErrorBase build() {
        return (OperationErrorBase) dispatch49(5);
    }

    public OperationErrorBase createOperationError() {
        return (OperationErrorBase) dispatch49(245099);
    }

    public AbstractResponseHandler withMessage(String errorMessage) {
        return (AbstractResponseHandler) dispatch49(57525, errorMessage);
    }

    protected AbstractResponseHandler withCause6(Exception cause) {
        return (AbstractResponseHandler) dispatch49(182577, cause);
    }

    @Override
    protected ErrorResultBuilder withCause(Exception cause) {
        return (ErrorResultBuilder) dispatch49(12514, cause);
    }

    @Override
    public ErrorResultBuilder withDescription(String errorMessage) {
        return (ErrorResultBuilder) dispatch49(87542, errorMessage);
    }
}
