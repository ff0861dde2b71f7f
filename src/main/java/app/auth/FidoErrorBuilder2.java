/*
 * Builder that collects a description, a FidoErrorCode and an optional cause, then produces a
 * FidoError2. The setters store into three fields shared across calls and return the builder for
 * chaining. The build case requires a description and an error code, and throws
 * IllegalStateException naming whichever is missing. Each public method passes a fixed id to
 * handle, which reduces it modulo a seed-derived divisor. Some cases only re-enter handle through
 * another public method, and remainders with no case go to TypedHandlerBase.dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FidoErrorBuilder2 extends TypedHandlerBase {
    private String description;
    private FidoErrorCode errorCode;
    /**
     * May stay null, because the build case accepts a missing cause.
     */
    private Exception cause;

    // Picks the operation from the remainder of the id; unknown ones go to the base class.
    private Object handle(int id, Object ... args) {
        int selector = id % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (selector) {
            case 2: {
                String value = (String)args[0];
                // A null description is rejected before assignment, so any earlier value is kept.
                if (value == null) {
                    short first = (short) (SeedGenerator3.getSeed() ^ 0x2b56);
                    short second = (short) (SeedGenerator3.getSeed() ^ 0x4b9e);
                    int[] codes = new int[16];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasMore()) {
                        int ch = cursor.nextChar();
                        CharMapper mapper = CharMapper.of(ch);
                        codes[index] = mapper.toChar(first + index + mapper.toCode(ch) + second);
                        index++;
                    }
                    throw new NullPointerException(new String(codes, 0, index));
                }
                this.description = value;
                break;
            }
            case 3: {
                FidoErrorCode fidoErrorCode = (FidoErrorCode)args[0];
                // The error code follows the same rule, with its message produced by
                // StringUnmasker.
                if (fidoErrorCode == null) {
                    throw new NullPointerException(StringUnmasker.unmask("",
                            (short) (FieldKeySource.key() ^ 0x79e6), (short) (FieldKeySource.key() ^ 0x636e)));
                }
                this.errorCode = fidoErrorCode;
                break;
            }
            case 4: {
                // No null check here, so passing null clears a cause set earlier.
                this.cause = (Exception)args[0];
                break;
            }
            case 8: {
                // Cases 8, 7, 9 and 5 call a public method that re-enters handle with a different
                // id. The case that id then reaches depends on its own remainder.
                return this.withErrorCode7((FidoErrorCode)args[0]);
            }
            case 7: {
                return this.withMessage((String)args[0]);
            }
            case 1: {
                // Only the description and the error code are required.
                if (this.description != null && this.errorCode != null) {
                    return new FidoError2(this.description, this.errorCode, this.cause);
                }
                StringBuilder missing = new StringBuilder();
                // Each missing field adds its own decoded name to the list appended at the end of
                // the message.
                if (this.description == null) {
                    missing.append(DecodingHelper.decodeString("", (short) (MessageKeySource.key() ^ 0xf56),
                            (short) (MessageKeySource.key() ^ 0x3b61)));
                }
                if (this.errorCode == null) {
                    missing.append(ProviderHelper.decodeString("", (short) (TextKeySource.key() ^ 0x6d1),
                            (short) (TextKeySource.key() ^ 0x1e1b)));
                }
                StringBuilder message = new StringBuilder();
                short base = (short) (TextKeySource.key() ^ 0x5038);
                short step = (short) (TextKeySource.key() ^ 0x41dd);
                int[] codes = new int[28];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasMore()) {
                    int ch = cursor.nextChar();
                    CharMapper mapper = CharMapper.of(ch);
                    // Each character's key is a KeyTable entry, chosen by index modulo the table
                    // length, XORed with index*step+base. The table index wraps for longer text.
                    codes[index] = mapper.toChar(mapper.toCode(ch) - (KeyTable.values[index % KeyTable.values.length] ^ index * step + base));
                    index++;
                }
                throw new IllegalStateException(message.append(new String(codes, 0, index)).append((Object) missing).toString());
            }
            case 9: {
                return this.withException((Exception)args[0]);
            }
            case 5: {
                return this.build();
            }
            default: {
                // Forwards the reduced remainder to the parent, not the original id.
                return super.dispatch(selector, args);
            }
        }
        // Setter cases break to here and return the builder itself.
        return this;
    }

    @Override
    public ErrorResultBuilder withErrorCode(FidoErrorCode error) {
        return (ErrorResultBuilder)this.handle(92545, error);
    }

    public TypedHandlerBase withMessage(String message) {
        return (TypedHandlerBase)this.handle(5004, message);
    }

    @Override
    public MobileAuthenticationClientError getError() {
        return (MobileAuthenticationClientError)this.handle(147564, new Object[0]);
    }

    public OperationNotSupported build() {
        return (OperationNotSupported)this.handle(165067, new Object[0]);
    }

    @Override
    public Object dispatch(int id, Object ... args) {
        return this.handle(id, args);
    }

    public TypedHandlerBase withErrorCode7(FidoErrorCode fidoErrorCode) {
        return (TypedHandlerBase)this.handle(22512, fidoErrorCode);
    }

    @Override
    protected ErrorResultBuilder withCause(Exception exception) {
        return (ErrorResultBuilder)this.handle(7512, exception);
    }

    protected TypedHandlerBase withException(Exception exception) {
        return (TypedHandlerBase)this.handle(220092, exception);
    }

    @Override
    public ErrorResultBuilder withDescription(String string) {
        return (ErrorResultBuilder)this.handle(192584, string);
    }
}
