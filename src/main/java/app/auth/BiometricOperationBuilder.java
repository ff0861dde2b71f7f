/*
 * Collects a BiometricPromptOptions and a SessionContext through chained setters and turns them
 * into a BiometricPromptConfig. Each public method passes a fixed id to the private handle. handle
 * reduces that id modulo a seed-derived divisor and runs the matching case. The options and
 * context fields are the only state shared between calls. Both setters must succeed before the
 * result is requested, or the build case throws IllegalStateException. A null passed to either
 * setter is rejected with NullPointerException and is not stored.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricPromptOptions;

final class BiometricOperationBuilder extends BiometricRequest {
    /**
     * Set only by the options case and null until then, which the build case checks.
     */
    private BiometricPromptOptions options;
    private SessionContext context;

    // Picks the operation from the remainder of the id.
    private Object handle(int id, Object ... args) {
        // The divisor is SeedGenerator3.getSeed() XOR 0xED2504F1, so the case an id reaches
        // depends on that seed. The fixed ids in the public methods must stay in step with the
        // case labels.
        int selector = id % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (selector) {
            case 1: {
                // Build case: both fields must be set. Checking both before throwing lets one
                // message report every missing piece.
                if (this.options == null || this.context == null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    // Each missing field appends its own decoded fragment, so the message can name
                    // one field or both.
                    if (this.options == null) {
                        short base = (short) (MessageKeySource.key() ^ 0x48d);
                        short step = (short) (MessageKeySource.key() ^ 0x544a);
                        int[] codes = new int[14];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasMore()) {
                            int ch = cursor.nextChar();
                            CharMapper mapper = CharMapper.of(ch);
                            // Each character is shifted back by index*step XOR base, so the key
                            // changes with position. codes has room for 14 characters.
                            codes[index] = mapper.toChar(mapper.toCode(ch) - (index * step ^ base));
                            index++;
                        }
                        stringBuilder.append(new String(codes, 0, index));
                    }
                    if (this.context == null) {
                        short key = (short) (FieldKeySource.key() ^ 0x1ef1);
                        int[] codes = new int[13];
                        CharCursor cursor = new CharCursor("");
                        int index = 0;
                        while (cursor.hasMore()) {
                            int ch = cursor.nextChar();
                            CharMapper mapper = CharMapper.of(ch);
                            codes[index] = mapper.toChar(mapper.toCode(ch) - (key ^ index));
                            index++;
                        }
                        stringBuilder.append(new String(codes, 0, index));
                    }
                    // The message starts with separately decoded text and ends with the
                    // accumulated list of missing fields.
                    throw new IllegalStateException(TextDecoder.decode("",
                            (short) (SeedGenerator3.getSeed() ^ 0x2c87)) + stringBuilder);
                }
                // Reached only when both fields are non-null.
                return new BiometricPromptConfig(this.options, this.context);
            }
            case 2: {
                // Context case: a null provider throws before the field changes, so a context set
                // earlier survives a failed call.
                SessionContext provider = (SessionContext)args[0];
                if (provider == null) {
                    short key = (short) (ContextKeySource.key() ^ 0xffff8fec);
                    int[] codes = new int[17];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasMore()) {
                        int ch = cursor.nextChar();
                        CharMapper mapper = CharMapper.of(ch);
                        codes[index] = mapper.toChar(key + key + key + index + mapper.toCode(ch));
                        index++;
                    }
                    throw new NullPointerException(new String(codes, 0, index));
                }
                this.context = provider;
                // Returning this lets setter calls be chained.
                return this;
            }
            case 3: {
                // The options case follows the same null rule as the context case.
                BiometricPromptOptions promptOptions = (BiometricPromptOptions)args[0];
                if (promptOptions == null) {
                    short key = (short) (SeedGenerator3.getSeed() ^ 0x5146);
                    int[] codes = new int[18];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasMore()) {
                        int ch = cursor.nextChar();
                        CharMapper mapper = CharMapper.of(ch);
                        codes[index] = mapper.toChar(mapper.toCode(ch) - (key + index));
                        index++;
                    }
                    throw new NullPointerException(new String(codes, 0, index));
                }
                this.options = promptOptions;
                return this;
            }
        }
        // Any other remainder yields null, which the casts in the public methods pass through
        // unchanged.
        return null;
    }

    @Override
    public BiometricRequest setVerification(SessionContext context) {
        return (BiometricRequest)this.handle(90038, context);
    }

    @Override
    public BiometricOptionsProvider getResult() {
        return (BiometricOptionsProvider)this.handle(232594, new Object[0]);
    }

    /**
     * Exposes the same routing, with the raw id, to callers that hold only the base type.
     */
    @Override
    public Object dispatch(int id, Object ... args) {
        return this.handle(id, args);
    }

    @Override
    public BiometricRequest setOptions(BiometricPromptOptions options) {
        return (BiometricRequest)this.handle(125053, options);
    }
}
