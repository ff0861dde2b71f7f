/*
 * Mutable builder for biometric prompt texts: primary and secondary text are required and tertiary
 * text is optional. Setters and build steps go through the seed-reduced route switch. Selectors it
 * does not match fall through to the superclass dispatch. Building while primary or secondary text
 * is still unset throws IllegalStateException naming each missing part. Otherwise the three
 * strings go into a new PromptTexts. Each public method passes its own fixed selector, so the
 * branch it reaches depends on that reduction.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricPromptOptions;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodePromptOptions;

final class PromptOptionsBuilder2 extends PromptOptionsBuilder {
    /**
     * Required before build. Assigned in case 5, which rejects null.
     */
    private String primary;
    /**
     * Optional. Case 4 stores the value as given, including null.
     */
    private String tertiary;
    /**
     * Required before build. Assigned in case 2, which rejects null.
     */
    private String secondary;

    @Override
    public Object dispatch(int selector, Object... args) { return route(selector, args); }

    // The selector is reduced by the runtime seed to pick the branch.
    private Object route(int selector, Object... args) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1: {
                // Both required fields are checked together so one exception can name every
                // missing part. With neither set, both pieces are appended to builder.
                if (this.primary == null || this.secondary == null) {
                    StringBuilder builder = new StringBuilder();
                    if (this.primary == null) {
                        short key = (short) (KeyProviderD.getSeed() ^ 0x1e88);
                        int[] decoded = new int[6];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            decoded[length] = codec.decodeChar((key ^ length) + codec.encodeChar(codePoint));
                            length++;
                        }
                        builder.append(new String(decoded, 0, length));
                    }
                    if (this.secondary == null) {
                        short key = (short) (KeyProviderD.getSeed() ^ 0x1bcf);
                        short step = (short) (KeyProviderD.getSeed() ^ 0xc51);
                        int[] decoded = new int[17];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            decoded[length] = codec.decodeChar(codec.encodeChar(codePoint) - (length * step ^ key));
                            length++;
                        }
                        builder.append(new String(decoded, 0, length));
                    }
                    // The fixed lead text is built separately, and the collected missing-part
                    // names are appended after it.
                    StringBuilder message = new StringBuilder();
                    short key = (short) (KeySourceE.nextInt() ^ 0xffffb0ff);
                    int[] decoded = new int[28];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        decoded[length] = codec.decodeChar(codec.encodeChar(codePoint) - (key ^ length));
                        length++;
                    }
                    throw new IllegalStateException(message.append(new String(decoded, 0, length)).append((Object) builder).toString());
                }
                // Passes the texts in the order primary, secondary, tertiary, whatever order the
                // setters were called in.
                return new PromptTexts(primary, secondary, tertiary);
            }
            case 2: {
                String string = (String) args[0];
                // Null is rejected before assignment, so a failed call leaves the earlier value in
                // place.
                if (string == null) {
                    throw new NullPointerException(TextDecoder.decode("", (short) (KeyProviderD.getSeed() ^ 0x4f0d)));
                }
                this.secondary = string;
                return this;
            }
            case 4: {
                this.tertiary = (String) args[0];
                return this;
            }
            case 5: {
                String string = (String) args[0];
                // Same guard as case 2, so primary is never reset to null.
                if (string == null) {
                    throw new NullPointerException(StringDecoderG.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x4a3b)));
                }
                this.primary = string;
                return this;
            }
            // Both remainders re-enter through buildOptions, whose own selector decides where the
            // call lands.
            case 247:
            case 248: {
                return this.buildOptions();
            }
            // Delegates to the public method, so that method's selector picks the target case.
            case 277: {
                return this.withDescription((String) args[0]);
            }
            case 2166:
            case 2167: {
                return this.withButtonText((String) args[0]);
            }
        }
        // Anything not matched here is handled by PromptOptionsBuilder, so this switch overrides
        // only part of the selector range.
        return super.dispatch(selector, args);
    }

    @Override
    public BiometricPromptOptions.Builder cancelButtonText(String value) {
        return (BiometricPromptOptions.Builder)this.dispatch(175347, value);
    }

    @Override
    public BiometricPromptOptions build_2() {
        return (BiometricPromptOptions)this.dispatch(135301);
    }

    @Override
    public BiometricPromptOptionsBase buildOptions() {
        return (BiometricPromptOptionsBase)this.dispatch(195079);
    }

    @Override
    public PromptOptionsBuilder title(String value) {
        return (PromptOptionsBuilder)this.dispatch(184740, value);
    }

    @Override
    public BiometricPromptOptionsBase build() {
        return (BiometricPromptOptionsBase)this.dispatch(122797);
    }

    @Override
    public BiometricPromptOptions.Builder title_2(String value) {
        return (BiometricPromptOptions.Builder)this.dispatch(72194, value);
    }

    @Override
    public PromptOptionsBuilder withDescription(String description) {
        return (PromptOptionsBuilder)this.dispatch(100042, description);
    }

    @Override
    public PromptOptionsBuilder withTitle(String title) {
        return (PromptOptionsBuilder)this.dispatch(217591, title);
    }

    /**
     * Cancel text goes through cancelButtonText and its selector, not directly into route.
     */
    @Override
    PromptOptionsBuilder withCancelText(String cancelText) {
        return (PromptOptionsBuilder) cancelButtonText(cancelText);
    }

    @Override
    public PromptOptionsBuilder withButtonText(String buttonText) {
        return (PromptOptionsBuilder)this.dispatch(67532, buttonText);
    }
}
