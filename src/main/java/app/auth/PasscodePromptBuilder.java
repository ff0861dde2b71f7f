/*
 * Collects a device passcode prompt's options and a SessionContext, then builds a
 * DevicePasscodeRequest from them. Each setter rejects null with a NullPointerException and
 * returns this for chaining. build checks both fields and throws IllegalStateException when either
 * is missing. Its message is a fixed prefix followed by one part for each missing field.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodePromptOptions;

final class PasscodePromptBuilder extends PasscodePromptBuilder2 {

    /**
     * Both fields stay null until set. Calling a setter again replaces the value, and build needs
     * both.
     */
    private DevicePasscodePromptOptions promptOptions;
    private SessionContext platformAuth;

    @Override
    public PasscodePromptBuilder2 withOptions(DevicePasscodePromptOptions promptOptions) {
        if (promptOptions == null) {
            throw new NullPointerException(TextDecoder.decode("",
                    (short) (ConstantsA.getConstant() ^ (int) 0x3949)));
        }
        this.promptOptions = promptOptions;
        return this;
    }

    @Override
    public PasscodePromptBuilder2 withPolicy(SessionContext platformAuth) {
        if (platformAuth == null) {
            // Two derived values are subtracted from each code point along with its position to
            // build the exception message. At most 17 code points fit.
            short offset = (short) (MersenneRandom.nextInt() ^ (int) 0xffff801b);
            short shift = (short) (MersenneRandom.nextInt() ^ (int) 0xffff9d87);
            int[] codePoints = new int[17];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                codePoints[length] = mapper.fromValue(mapper.toValue(codePoint) - (offset + length) - shift);
                length++;
            }
            throw new NullPointerException(new String(codePoints, 0, length));
        }
        this.platformAuth = platformAuth;
        return this;
    }

    @Override
    public DevicePasscodeConfig build() {
        // Both missing fields are reported at once, not just the first one found.
        if (promptOptions == null || platformAuth == null) {
            StringBuilder sb = new StringBuilder();
            if (promptOptions == null) {
                sb.append(StringDecoderG.decodeString("", (short) (SeedGenerator2.getIntValue() ^ (int) 0x4ab5)));
            }
            if (platformAuth == null) {
                short offset = (short) (DecodeSeed.getValue() ^ (int) 0x49b7);
                int[] codePoints = new int[13];
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    codePoints[length] = mapper.fromValue(mapper.toValue(codePoint) - (offset + length));
                    length++;
                }
                sb.append(new String(codePoints, 0, length));
            }
            // The prefix is built last but placed in front of the collected parts in the message.
            short prefixOffset = (short) (ConstantsA.getConstant() ^ (int) 0x45da);
            int[] prefixCodePoints = new int[28];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int codePoint = prefixReader.nextCodePoint();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                prefixCodePoints[prefixLength] = mapper.fromValue(prefixOffset + prefixLength + mapper.toValue(codePoint));
                prefixLength++;
            }
            throw new IllegalStateException(new String(prefixCodePoints, 0, prefixLength) + sb);
        }

        // Reached only when both fields are non-null.
        return new DevicePasscodeRequest(this.promptOptions, this.platformAuth);
    }
}
