/*
 * Builds a failed authentication result from a message, a FIDO error code and an optional cause.
 * Every public method routes through one dispatcher with its own opcode, and the setter cases
 * store a field and return this, so calls can be chained. Building needs both the message and the
 * error code. If either is missing it throws IllegalStateException naming what is absent;
 * otherwise it returns a new error-info object with the three values.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FailedAuthResult extends AuthResponseBase {

    // Routes each call by its opcode; unknown opcodes go to the base class.
    private Object dispatch16(int opcode, Object... args) {
        int slot = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (slot) {
            // Build case: the cause may be null, but a null message or error code aborts the
            // build.
            case 1:
                if (message == null || errorCode == null) {
                    // One fixed part is appended for each missing field, message first, then error
                    // code, so the exception text names both when both are unset.
                    final StringBuilder sb = new StringBuilder();
                    if (message == null) {
                        short key = (short) (RandomSource.nextInt2() ^ 0x657);
                        int[] chars = new int[12];
                        StringCursor cursor = new StringCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int c = cursor.next();
                            CharCodec codec = CharCodec.forChar(c);
                            // Each character's code is shifted back by three times the key plus
                            // its position.
                            chars[count] = codec.fromCode(codec.toCode(c) - (key + key + key + count));
                            count++;
                        }
                        sb.append(new String(chars, 0, count));
                    }
                    if (errorCode == null) {
                        short key = (short) (SeedGenerator3.getSeed() ^ 0x279d);
                        int[] chars = new int[10];
                        StringCursor cursor = new StringCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int c = cursor.next();
                            CharCodec codec = CharCodec.forChar(c);
                            chars[count] = codec.fromCode(codec.toCode(c) - (key + key + count));
                            count++;
                        }
                        sb.append(new String(chars, 0, count));
                    }
                    short key1 = (short) (ConstantsA.getConstant() ^ 0x827);
                    short key2 = (short) (ConstantsA.getConstant() ^ 0x7054);
                    int[] chars = new int[28];
                    StringCursor cursor = new StringCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.forChar(c);
                        chars[count] = codec.fromCode(codec.toCode(c) - (key1 + count) + key2);
                        count++;
                    }
                    throw new IllegalStateException(new String(chars, 0, count) + sb);
                } else {
                    // The returned object holds the current field values, so later setter calls do
                    // not change a result already built.
                    return new FidoErrorInfo2(message, errorCode, cause);
                }
            // Message setter: null is rejected with NullPointerException before the field is
            // touched, so an earlier message stays in place.
            case 2:
                String message;
                String message2 = (String) args[0];
                if (message2 == null) {
                    short key = (short) (EntropySource.randomInt() ^ 0x5cb0);
                    int[] chars = new int[16];
                    StringCursor cursor = new StringCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.forChar(c);
                        int code = codec.toCode(c);
                        chars[count] = codec.fromCode((KeyTable.key[count % KeyTable.key.length] ^ key + key + count) + code);
                        count++;
                    }
                    throw new NullPointerException(new String(chars, 0, count));
                } else {
                    message = message2;
                }
                this.message = message;
                return this;
            // Error-code setter, with the same null rule as the message setter.
            case 3:
                FidoErrorCode errorCode;
                FidoErrorCode errorCode2 = (FidoErrorCode) args[0];
                if (errorCode2 == null) {
                    short key1 = (short) (RandomSource.nextInt2() ^ 0x5311);
                    short key2 = (short) (RandomSource.nextInt2() ^ 0x60e);
                    int[] chars = new int[14];
                    StringCursor cursor = new StringCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.forChar(c);
                        chars[count] = codec.fromCode(key1 + count + codec.toCode(c) - key2);
                        count++;
                    }
                    throw new NullPointerException(new String(chars, 0, count));
                } else {
                    errorCode = errorCode2;
                }
                this.errorCode = errorCode;
                return this;
            // Cause setter: null is accepted and clears any earlier cause.
            case 4:
                this.cause = (Exception) args[0];
                return this;
            // These cases forward to public methods, which re-enter the dispatcher with their own
            // fixed opcodes.
            case 5:
                return toResult();
            case 7:
                return withMessage((String) args[0]);
            case 8:
                return withErrorCode4((FidoErrorCode) args[0]);
            case 9:
                return withCause4((Exception) args[0]);
            default:
                // The base class receives the reduced slot, not the raw opcode.
                return super.dispatch(slot, args);
        }
    }

    /**
     * All three start as null; build requires message and error code to be set first.
     */
    private String message;
    private Exception cause;
    private FidoErrorCode errorCode;

    public AuthResponseBase withErrorCode4(FidoErrorCode fidoErrorCode) {
        return (AuthResponseBase) dispatch16(80035, fidoErrorCode);
    }

    /**
     * Overriding the base dispatch sends base-class calls through this class's cases before any
     * fall back to the base.
     */
    @Override
    public Object dispatch(int opcode, Object... args) {
        return dispatch16(opcode, args);
    }

    @Override
    public ErrorResultBuilder withErrorCode(FidoErrorCode fidoErrorCode) {
        return (ErrorResultBuilder) dispatch16(145066, fidoErrorCode);
    }

    @Override
    protected ErrorResultBuilder withCause(Exception exception) {
        return (ErrorResultBuilder) dispatch16(175079, exception);
    }

    protected AuthResponseBase withCause4(Exception exception) {
        return (AuthResponseBase) dispatch16(75034, exception);
    }

    public AuthResponseBase withMessage(String message) {
        return (AuthResponseBase) dispatch16(220090, message);
    }

    @Override
    public NetworkFailure build() {
        return (NetworkFailure) dispatch16(5007, new Object[0]);
    }

    public NetworkFailure toResult() {
        return (NetworkFailure) dispatch16(80033, new Object[0]);
    }

    @Override
    public ErrorResultBuilder withDescription(String description) {
        return (ErrorResultBuilder) dispatch16(15013, description);
    }
}
