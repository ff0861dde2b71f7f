/*
 * Holds an app id and a list of scopes, both required at construction, and routes every accessor
 * and the equals, hashCode and toString overrides through one private selector. Each public method
 * passes a fixed integer code to handle. Handle reduces that code modulo a divisor computed from
 * SeedGenerator3.getSeed() and returns the value for the matching remainder, or null when no case
 * matches. Dispatch exposes the same selector to callers outside the class.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class AppRegistration extends AppDescriptor2 {
    private final String appId;
    private final List<String> scopes;

    AppRegistration(String appId, List<String> scopes) {
        // A null app id, and below a null scopes list, throw NullPointerException with a message
        // built at run time. After construction neither field is ever null, which the equals and
        // hashCode branches rely on when they dereference both.
        if (appId == null) {
            // Decodes the message for a missing app id.
            short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffd0a8);
            int[] buffer = new int[10];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int c = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(c);
                buffer[index] = codec.decodeChar(seed + seed + seed + index + codec.encodeChar(c));
                index++;
            }
            throw new NullPointerException(new String(buffer, 0, index));
        }
        this.appId = appId;
        if (scopes == null) {
            throw new NullPointerException(ChecksumUtils.decodeString("", (short) (ConfigValues.randomInt() ^ 24472)));
        }
        this.scopes = scopes;
    }

    @Override
    @SerializedName("appID")
    public String getAppId() {
        return (String) handle(87536);
    }

    @Override
    @SerializedName("")
    public List<String> getScopes() {
        return (List) handle(112547);
    }

    @Override
    public boolean equals(Object other) {
        return ((java.lang.Boolean) handle(103088, other)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((java.lang.Integer) handle(48687)).intValue();
    }

    @Override
    public String toString() {
        return (String) handle(189765);
    }

    private Object handle(int i, Object... args) {
        // The remainder, not the raw code, picks the branch, so two codes with the same remainder
        // behave alike.
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return appId;
            case 2:
                return scopes;
            case 547:
                boolean same = false;
                Object other = args[0];
                if (other == this) {
                    same = true;
                } else if (other instanceof AppDescriptor2) {
                    AppDescriptor2 appRegistration = (AppDescriptor2) other;
                    same = this.appId.equals(appRegistration.getAppId()) && this.scopes.equals(appRegistration.getScopes());
                }
                return Boolean.valueOf(same);
            case 1168:
                // Mixes both field hashes with the multiplier 1000003, and int overflow wraps
                // silently. For example, if both hashes were 0, the result is 1000003 * 1000003
                // wrapped to -721379959. The hash uses the same two fields that equals compares,
                // which keeps the two consistent.
                return Integer.valueOf(((((1000003 ^ this.appId.hashCode()) * 1000003) ^ this.scopes.hashCode())));
            case 2190:
                // Three fixed text pieces from separate helpers surround appId and scopes, and the
                // list is appended through its own toString.
                StringBuilder builder = new StringBuilder();
                builder.append(StringDecoderA.decodeString("", (short) (SeedGenerator3.getSeed() ^ 32426)));
                builder.append(this.appId);
                builder.append(ReflectionUtils.transformText("", (short) (ConstantsA.getValue() ^ 28490)));
                builder.append(this.scopes);
                builder.append(StringTools.decodeString("", (short) (RandomSource.nextInt2() ^ 16543), (short) (RandomSource.nextInt2() ^ 14083)));
                return builder.toString();
            default:
                return null;
        }
    }

    @Override
    public Object dispatch(int i, Object... args) {
        return handle(i, args);
    }
}
