/*
 * Value object that pairs DevicePasscodePromptOptions with a SessionContext and exposes them as a
 * DevicePasscodeConfig. equals compares against any DevicePasscodeConfig through its two getters,
 * and hashCode mixes both fields with the same multiply-and-XOR scheme used by the other request
 * classes. toString places the options and the context between label strings, and dispatch always
 * returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodePromptOptions;

final class DevicePasscodeRequest extends DevicePasscodeConfig {

    private final DevicePasscodePromptOptions options;
    private final SessionContext context;

    /**
     * Both references are stored unchecked. A null options or context makes equals and hashCode
     * throw NullPointerException.
     */
    DevicePasscodeRequest(DevicePasscodePromptOptions options, SessionContext context) {
        this.options = options;
        this.context = context;
    }

    @Override
    public DevicePasscodePromptOptions getPasscodePromptOptions() {
        return options;
    }

    @Override
    public SessionContext getPasscodeResult() {
        return context;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder()
                .append(SdkBootstrap.buildText("", (short) (SeedGenerator3.getSeed() ^ 0x5b42), (short) (SeedGenerator3.getSeed() ^ 0x58c3)))
                .append(options);
        // decode the obfuscated separator label
        short key = (short) (StateMixer.getSeedHash() ^ 0x5521);
        // step scales the position, so the shift for each character is length*step XORed with key,
        // not a fixed offset.
        short step = (short) (StateMixer.getSeedHash() ^ 0x3f6d);
        int[] codes = new int[15];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharMapper mapper = CharMapper.forCode(c);
            codes[length] = mapper.fromIndex((length * step ^ key) + mapper.toIndex(c));
            length++;
        }
        return text.append(new String(codes, 0, length)).append(context)
                .append(HostsFileParser.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x1b50))).toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (obj instanceof DevicePasscodeConfig) {
            final DevicePasscodeConfig that = (DevicePasscodeConfig) obj;
            // Only the two getters are used, so another DevicePasscodeConfig subclass holding
            // equal values counts as equal.
            return this.options.equals(that.getPasscodePromptOptions()) && this.context.equals(that.getPasscodeResult());
        }

        return false;
    }

    @Override
    public int hashCode() {
        // 1 times 1000003, XOR the options hash, times 1000003 again, then XOR the context hash.
        int value = 1;
        value *= 1000003;

        value ^= this.options.hashCode();
        value *= 1000003;

        value ^= this.context.hashCode();

        return value;
    }

    /**
     * Ignores the selector and its arguments and always returns null.
     */
    @Override
    public Object dispatch(int selector, Object... args) {
        return null;
    }
}
