/*
 * Mutable builder that collects a device name, a set of id and username pairs, an id and an FCM
 * token, then produces a DeviceIdentityValue. Each setter returns this for chaining, and every
 * setter except withFcmToken rejects null with NullPointerException before changing any field, so
 * a failed call leaves earlier values intact. getDeviceInfo needs name, pairs and id; when any is
 * missing it throws IllegalStateException whose message lists each missing property in the fixed
 * order name, pairs, id.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;

import java.util.Set;

class DeviceInfoBuilder extends DeviceInformationBuilder {
    /**
     * Filled only by withFcmToken and passed unchecked as the fourth constructor argument, so it
     * may stay null.
     */
    private String deviceAlias;
    private String deviceModel;
    private String deviceName;
    private Set<DeviceInformation.IdUsernamePair> idUsernamePairs;

    DeviceInfoBuilder() {
    }

    @Override // app.auth.DeviceInformationBuilder
    public DeviceInformationBuilder withId(String id) {
        if (id == null) {
            // Decode the null-check message
            short key1 = (short) (BaseKey.value() ^ 0x7b5c);
            short key2 = (short) (BaseKey.value() ^ 0x2cd7);
            int[] codePoints = new int[13];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMap glyphMap = GlyphMap.forCodePoint(codePoint);
                codePoints[count] = glyphMap.fromOrdinal(glyphMap.toOrdinal(codePoint) - (count * key2 ^ key1));
                count++;
            }
            throw new NullPointerException(new String(codePoints, 0, count));
        }
        // The id is stored in the deviceModel field, which getDeviceInfo checks and passes as the
        // third constructor argument.
        this.deviceModel = id;
        return this;
    }

    @Override // app.auth.DeviceInformationBuilder
    public DeviceInformationBuilder withIdUsernamePairs(Set<DeviceInformation.IdUsernamePair> set) {
        if (set == null) {
            // Decode the null-check message
            short key = (short) (SaltKey.value() ^ 0xffffa22f);
            int[] codePoints = new int[20];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMap glyphMap = GlyphMap.forCodePoint(codePoint);
                codePoints[count] = glyphMap.fromOrdinal(glyphMap.toOrdinal(codePoint) - (key ^ count));
                count++;
            }
            throw new NullPointerException(new String(codePoints, 0, count));
        }
        // The set is kept as given, so later changes to it by the caller are visible to the built
        // value.
        this.idUsernamePairs = set;
        return this;
    }

    @Override // app.auth.DeviceInformationBuilder
    public DeviceInformationBuilder withName(String name) {
        if (name == null) {
            throw new NullPointerException(LiteralCodec.decode("", (short) (SaltKey.value() ^ 0xffffaa91)));
        }
        this.deviceName = name;
        return this;
    }

    @Override // app.auth.DeviceInformationBuilder
    public DeviceInformationBuilder withFcmToken(String fcmToken) {
        // No null check, so the token stays optional and calling this with null clears an earlier
        // value.
        this.deviceAlias = fcmToken;
        return this;
    }

    /**
     * Delegates to withName, so the same null rule and the same stored field apply; only the
     * declared return type differs.
     */
    @Override // app.auth.DeviceInformationBuilder
    public DeviceInformation.Builder name(String name) {
        return withName(name);
    }

    @Override // app.auth.DeviceInformationBuilder
    public DeviceInfo getDeviceInfo() {
        Set<DeviceInformation.IdUsernamePair> idUsernamePairs;
        String deviceModel;
        String deviceName = this.deviceName;
        // Each field is read once into a local inside the condition, so the values passed to the
        // constructor are exactly those checked, in the order name, pairs, id.
        if (deviceName != null && (idUsernamePairs = this.idUsernamePairs) != null && (deviceModel = this.deviceModel) != null) {
            return new DeviceIdentityValue(deviceName, idUsernamePairs, deviceModel, this.deviceAlias);
        }
        // Reached when at least one required field is null; one fragment is appended per missing
        // field, so with only pairs and id unset the message gets the pairs fragment and then the
        // id fragment.
        StringBuilder sb2 = new StringBuilder();
        if (this.deviceName == null) {
            sb2.append(LabelCodec.decodePair("", (short) (NoiseKey.value() ^ 0x3b15), (short) (NoiseKey.value() ^ 0x429c)));
        }
        if (this.idUsernamePairs == null) {
            // Decode the name of the missing property
            short key1 = (short) (MaskKey.value() ^ 0x401c);
            short key2 = (short) (MaskKey.value() ^ 0x2ba7);
            int[] codePoints = new int[16];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMap glyphMap = GlyphMap.forCodePoint(codePoint);
                codePoints[count] = glyphMap.fromOrdinal(key1 + count + glyphMap.toOrdinal(codePoint) + key2);
                count++;
            }
            sb2.append(new String(codePoints, 0, count));
        }
        if (this.deviceModel == null) {
            sb2.append(ConstantCodec.decodePair("", (short) (OffsetKey.value() ^ 0x3e9d), (short) (OffsetKey.value() ^ 0x7750)));
        }
        StringBuilder sb3 = new StringBuilder();
        // Decode the message prefix
        short key = (short) (MaskKey.value() ^ 0x75d7);
        int[] codePoints = new int[28];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap glyphMap = GlyphMap.forCodePoint(codePoint);
            codePoints[count] = glyphMap.fromOrdinal((key ^ count) + glyphMap.toOrdinal(codePoint));
            count++;
        }
        sb3.append(new String(codePoints, 0, count));
        // The message is the prefix followed by the collected fragments; this path always throws
        // and never returns a value.
        sb3.append((Object) sb2);
        throw new IllegalStateException(sb3.toString());
    }
}
