/*
 * Builds a custom validation error from a required description and an optional cause exception.
 * Each public method passes a fixed opcode and its arguments to invoke. Invoke takes the opcode
 * modulo a seed-derived value and switches on the remainder; any remainder it does not handle goes
 * to the superclass dispatch. The setters store into the two fields and return this, so calls
 * chain before build. The branch that creates the FailureDescriptor needs a description to have
 * been set first.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChangeRecoverableError;

final class CustomValidationErrorBuilder3 extends ErrorBuilder {
    /**
     * May stay null; it is stored without checks and passed unchanged into the descriptor.
     */
    private Exception causeException;
    /**
     * Set only through the description branch, which rejects null, so it stays null until that
     * call succeeds.
     */
    private String descriptionText;

    private Object invoke(int opcode, Object... args) {
        // The remainder, not the raw opcode, selects the case. The wrapper constants and this
        // modulus must therefore change together, or calls land in the wrong branch or fall
        // through to the parent.
        int op = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (op) {
            case 1: {
                // Building without a description fails with an IllegalStateException whose message
                // is built from decoded text. No descriptor with a null description is ever
                // produced.
                if (this.descriptionText == null) {
                    StringBuilder builder = new StringBuilder()
                            .append(LookupStringDecoderB.decodeString("", (short) (ConstantPool.nextInt2() ^ 0x2039)));
                    short key = (short) (SeedGenerator3.getSeed() ^ 0x52a7);
                    short offset = (short) (SeedGenerator3.getSeed() ^ 0x32ee);
                    int[] buffer = new int[12];
                    int index = 0;
                    CharCursor cursor = new CharCursor("");
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(ch);
                        int encoded = codec.encodeChar(ch);
                        buffer[index] = codec.decodeChar(key + index + encoded - offset);
                        index++;
                    }
                    throw new IllegalStateException(builder.append(new String(buffer, 0, index)).toString());
                }
                // The descriptor receives the current field values, so setter calls made after
                // building do not reassign what it holds.
                String description = descriptionText;
                Exception cause = causeException;
                return new FailureDescriptor(description, cause);
            }
            case 3: {
                String description = (String) args[0];
                // A null description is rejected at the setter with a NullPointerException, so the
                // error surfaces there instead of at build time.
                if (description == null) {
                    short key = (short) (MersenneRandom.nextInt() ^ 0xffff848d);
                    short step = (short) (MersenneRandom.nextInt() ^ 0xffffa56b);
                    int[] buffer = new int[16];
                    int index = 0;
                    CharCursor cursor = new CharCursor("");
                    while (cursor.hasNext()) {
                        int ch = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(ch);
                        int encoded = codec.encodeChar(ch);
                        buffer[index] = codec.decodeChar(
                                (KeyTable.keys[index % KeyTable.keys.length] ^ key + key + index * step) + encoded);
                        index++;
                    }
                    throw new NullPointerException(new String(buffer, 0, index));
                }
                this.descriptionText = description;
                return this;
            }
            case 4: {
                // No null check here: a null cause is accepted and stored, and the descriptor then
                // gets null as its cause.
                this.causeException = (Exception) args[0];
                return this;
            }
            // These two branches call back into the public toResult and withMessage methods, which
            // re-enter invoke with their own opcodes.
            case 244: {
                return this.toResult();
            }
            case 455: {
                return this.withMessage((String) args[0]);
            }
        }
        // Remainders not listed above are handled by ErrorBuilder's dispatch with the reduced
        // value, not the original opcode.
        return super.dispatch(op, args);
    }

    @Override
    public PinChangeRecoverableError.CustomValidationError build() {
        return (PinChangeRecoverableError.CustomValidationError) this.invoke(115290, new Object[0]);
    }

    @Override
    ErrorBuilder failWith(Exception cause) {
        return (ErrorBuilder) this.invoke(172573, cause);
    }

    @Override
    public PinChangeRecoverableError.CustomValidationError.Builder description(String description) {
        return (PinChangeRecoverableError.CustomValidationError.Builder) this.invoke(118002, description);
    }

    @Override
    public Object dispatch(int opcode, Object... args) {
        return invoke(opcode, args);
    }

    @Override
    public CustomValidationErrorBase toResult() {
        return (CustomValidationErrorBase) this.invoke(207584, new Object[0]);
    }

    @Override
    public ErrorBuilder withMessage(String message) {
        return (ErrorBuilder) this.invoke(110047, message);
    }

}
