/*
 * Accumulates a message, a FidoErrorCode and an optional cause, then builds an OperationError3
 * from them. The setters route through invoke, which reduces each selector modulo a seed-derived
 * value and picks a case. Setters return this so calls can chain, and build validates the required
 * parts before constructing. Remainders with no case here go to BaseRequestHandler.dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FidoErrorResult extends BaseRequestHandler {
    /**
     * Required before build; set only through the message case, which rejects null.
     */
    private String message;

    /**
     * Required before build; set only through the error-code case, which rejects null.
     */
    private FidoErrorCode errorCode;

    /**
     * Optional; may stay null and is passed to OperationError3 as is.
     */
    private Exception cause;

    public Object invoke(int selector, Object... args) {
        int index = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 1:
                // Message and error code are both required to build the error
                if (message == null || errorCode == null) {

                    // Collects one decoded fragment for each missing part, so the exception text
                    // reflects whether the message, the code or both are absent.
                    StringBuilder builder = new StringBuilder();
                    if (message == null) {
                        short k1 = (short)(ConstantsA.getValue() ^ 31975);
                        short k2 = (short)(ConstantsA.getValue() ^ 8352);
                        int[] data = new int[12];
                        String encoded = "";
                        CodePointIterator it = new CodePointIterator(encoded);
                        int j = 0;
                        while (it.hasNext()) {
                            int cp = it.nextChar();
                            CharCodec codec = CharCodec.forCode(cp);
                            data[j] = codec.decodeChar(codec.encodeChar(cp) - (k1 + j) - k2);
                            ++j;
                        }
                        builder.append(new String(data, 0, j));
                    }
                // Checked independently of the message test, so when both are null both fragments
                // are appended.
                if (errorCode == null) {
                    short k1 = (short)(ConstantsA.getValue() ^ 16376);
                    int[] data = new int[10];
                    String encoded = "";
                    CodePointIterator it = new CodePointIterator(encoded);
                    int j = 0;
                    while (it.hasNext()) {
                        int cp = it.nextChar();
                        CharCodec codec = CharCodec.forCode(cp);
                        data[j] = codec.decodeChar(k1 + k1 + j + codec.encodeChar(cp));
                        ++j;
                    }
                    builder.append(new String(data, 0, j));
                }
                    // Places a decoded lead-in before the collected fragments. The
                    // IllegalStateException is thrown and no result object is built.
                    StringBuilder inner = new StringBuilder();
                    short k1 = (short)(EntropySource.randomInt() ^ 7701);
                    int[] data = new int[28];
                    String encoded = "";
                    CodePointIterator it = new CodePointIterator(encoded);
                    int j = 0;
                    while (it.hasNext()) {
                        int cp = it.nextChar();
                        CharCodec codec = CharCodec.forCode(cp);
                        data[j] = codec.decodeChar(codec.encodeChar(cp) - (k1 + k1 + k1 + j));
                        ++j;
                    }
                    inner.append(new String(data, 0, j));
                    inner.append(builder);
                    String msg = inner.toString();
                    throw new IllegalStateException(msg);
                }
                // Reached only when message and errorCode are both non-null. cause may be null.
                return new OperationError3(message, errorCode, cause);
            case 2:
                // Rejects a null message with NullPointerException and leaves the previous value
                // unchanged. Otherwise it stores the message and returns this.
                String msg = (String) args[0];
                {
                    if (msg == null) {
                        short k1 = (short)(SeedGenerator3.getSeed() ^ 4140);
                        int[] data = new int[16];
                        String encoded = "";
                        CodePointIterator it = new CodePointIterator(encoded);
                        int j = 0;
                        while (it.hasNext()) {
                            int cp = it.nextChar();
                            CharCodec codec = CharCodec.forCode(cp);
                            data[j] = codec.decodeChar(codec.encodeChar(cp) - (k1 + k1 + j));
                            ++j;
                        }
                        throw new NullPointerException(new String(data, 0, j));
                    }
                }
                message = msg;
                return this;
            case 3:
                FidoErrorCode errorCode = (FidoErrorCode) args[0];
                if (errorCode != null) {
                    this.errorCode = errorCode;
                    // Breaking out of the switch falls through to the final return of this, just
                    // like the cause case.
                    break;
                } else {
                    short k1 = (short)(MersenneRandom.nextInt() ^ 0xffffbe8b);
                    short k2 = (short)(MersenneRandom.nextInt() ^ 0xffffedc3);
                    int[] data = new int[14];
                    String encoded = "";
                    CodePointIterator it = new CodePointIterator(encoded);
                    int j = 0;
                    while (it.hasNext()) {
                        int cp = it.nextChar();
                        CharCodec codec = CharCodec.forCode(cp);
                        data[j] = codec.decodeChar(codec.encodeChar(cp) - (k1 + j) + k2);
                        ++j;
                    }
                    throw new NullPointerException(new String(data, 0, j));
                }
            case 4:
                // No null check, so a null argument clears any earlier cause.
                this.cause = (Exception) args[0];
                break;
            case 5:
                return build();
            // These cases re-enter the public methods. Each then calls invoke again with its own
            // selector.
            case 7:
                return withMessage((String) args[0]);
            case 8:
                return withErrorCode5((FidoErrorCode) args[0]);
            case 9:
                return withCause7((Exception) args[0]);
            default:
                // Passes the already reduced index to the superclass, not the original selector.
                return super.dispatch(index, args);
        }
        return this;
    }

    public BaseRequestHandler withErrorCode5(FidoErrorCode errorCode){
        return (BaseRequestHandler) invoke(137558, new Object[]{errorCode});
    }

    @Override
    public ErrorResultBuilder withErrorCode(FidoErrorCode errorCode) {
        return (ErrorResultBuilder) invoke(95046, new Object[]{errorCode});
    }

    public BaseRequestHandler withMessage(String message){
        return (BaseRequestHandler) invoke(132555, new Object[]{message});
    }

    @Override
    protected ErrorResultBuilder withCause(Exception cause) {
        return (ErrorResultBuilder) invoke(142566, new Object[]{cause});
    }

    protected BaseRequestHandler withCause7(Exception cause){
        return (BaseRequestHandler) invoke(2505, new Object[]{cause});
    }

    @Override
    public ErrorResultBuilder withDescription(String message) {
        return (ErrorResultBuilder) invoke(57530, new Object[]{message});
    }

    /**
     * Throws IllegalStateException when the message or error code is missing.
     */
    public ClockSkewErrorBase build() {
        return (ClockSkewErrorBase) invoke(185075, new Object[0]);
    }

    public MobileAuthenticationClientError asClientError() {
        return (MobileAuthenticationClientError) invoke(117552, new Object[0]);
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        return invoke(selector, args);
    }
}
