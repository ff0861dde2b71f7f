/*
 * Mutable builder for a FIDO error: the message and error code are required, the cause is
 * optional, and build yields a FidoErrorImpl. Every method passes a fixed id to dispatch105, which
 * picks a case from the remainder of that id modulo a seed-derived value. Setter cases store their
 * value and return the builder for chaining, some cases call back through public methods, and
 * unmatched remainders go to the superclass invoke. Null message or code is rejected when set, and
 * a missing one is rejected when built.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FidoErrorBuilder3 extends AbstractSyncOperation {

    private FidoErrorCode errorCode;
    private String message;
    private Exception cause;

    private Object dispatch105(int id, Object... args) {
        
        int index = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object result;
        switch(index) {
            // A cause that was never set stays null and is passed to the error as it is.
            case 1:
                if(this.message != null && this.errorCode != null) {
                    result = new FidoErrorImpl(this.message, this.errorCode, this.cause);
                    return result;
                }

                // Missing fields are named in order, message first and then code, so the text
                // lists both when neither was set.
                StringBuilder missing = new StringBuilder();
                if(this.message == null) {
                    missing.append(StringTools.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffefc5), (short) (MersenneRandom.nextInt() ^ 0xfffff017)));
                }

                if(this.errorCode == null) {
                    missing.append(CipherHelper2.decodeText("", (short) (SeedGenerator2.getIntValue() ^ 0x7d50)));
                }

                StringBuilder text = new StringBuilder();
                short key = (short) (SeedGenerator3.getSeed() ^ 0x55ce);
                int[] chars = new int[28];
                CharCursor cursor = new CharCursor("");
                int count = 0;

                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    chars[count] = codec.decodeChar(codec.encodeChar(code) - (key + key + key + count));
                    ++count;
                }

                text = text.append(new String(chars, 0, count));
                text.append(missing);
                String errorText = text.toString();
                // Building fails outright instead of returning a partial error.
                throw new IllegalStateException(errorText);
            case 2:

                // A null message fails immediately. A repeated call overwrites the earlier
                // message.
                String newMessage = (String) args[0];
                if(newMessage == null) {
                    throw new NullPointerException(StringDecryptor.decodeWithShift("", (short) (StateMixer.getSeedHash() ^ 0x7a64)));
                }

                this.message = newMessage;
                break;
            case 3:

                FidoErrorCode newCode = (FidoErrorCode) args[0];
                if(newCode == null) {
                    throw new NullPointerException(StringDecryptor.decodeWithOffsets("", (short) (ConstantsA.getKey() ^ 0x1b80), (short) (ConstantsA.getKey() ^ 0xdb)));
                }

                this.errorCode = newCode;
                break;
            case 4:

                // Null is accepted here and clears any cause set before.
                Exception newCause = (Exception) args[0];
                this.cause = newCause;
                break;
            case 5:

                result = this.build();
                return result;
            // These cases re-enter dispatch105 through public methods with other ids, so their
            // effect depends on the branch that id reaches.
            case 7:

                result = this.withMessage((String) args[0]);
                return result;
            case 8:

                result = this.withErrorCode8((FidoErrorCode) args[0]);
                return result;
            case 9:

                result = this.withCause8((Exception) args[0]);
                return result;
            default:

                return super.invoke(index, args);
        }
        
        // Setter cases break out of the switch and return the builder itself, which makes chained
        // calls possible.
        result = this;
        return result;
    }
    
    public BaseOperationError build() {
        return (BaseOperationError) dispatch105(115047);
    }

    public AbstractSyncOperation withErrorCode8(FidoErrorCode code) {
        return (AbstractSyncOperation) dispatch105(227594, code);
    }
    
    @Override
    public Object invoke(int id, Object... args) {

        return dispatch105(id, args);
    }

    public AbstractSyncOperation withMessage(String message) {
        return (AbstractSyncOperation) dispatch105(45020, message);
    }

    protected AbstractSyncOperation withCause8(Exception cause) {
        return (AbstractSyncOperation) dispatch105(192581, cause);
    }

    /**
     * The overrides below satisfy the base builder's signatures; each one only routes a fixed id
     * into dispatch105.
     */
    @Override
    public ErrorResultBuilder withErrorCode(FidoErrorCode code) {
        return (ErrorResultBuilder) dispatch105(212593, code);
    }

    public ch.nevis.mobile.sdk.api.MobileAuthenticationClientError buildError() {
        return (MobileAuthenticationClientError) dispatch105(62530);
    }
    
    @Override
    protected ErrorResultBuilder withCause(Exception cause) {
        return (ErrorResultBuilder) dispatch105(55031, cause);
    }

    @Override
    public ErrorResultBuilder withDescription(String description) {
        return (ErrorResultBuilder) dispatch105(25017, description);
    }

}
