/*
 * Adapts the SDK's DeviceInformation.Builder interface to abstract with-methods that subclasses
 * implement, and validates the built value before handing it out. The interface methods name and
 * fcmRegistrationToken forward to withName and withFcmToken. build calls createDeviceInfo, which
 * takes the subclass's getDeviceInfo result and throws IllegalArgumentException when the name is
 * empty or the token equals the empty string.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;

import java.util.Set;

public abstract class DeviceInformationBuilder implements DeviceInformation.Builder {

    @Override
    public DeviceInformation build() {
        return createDeviceInfo();
    }

    public abstract DeviceInformationBuilder withId(String id);

    public abstract DeviceInformationBuilder withIdUsernamePairs(Set<DeviceInformation.IdUsernamePair> pairs);

    @Override
    public DeviceInformation.Builder name(final String name) {
        return withName(name);
    }

    public abstract DeviceInformationBuilder withName(String name);

    /**
     * The name is checked before the token, so a value that fails both reports the name error. The
     * message text is built at runtime from keys taken from MersenneRandom and DecodeKeys. Only a
     * value that passes both checks is returned.
     */
    public DeviceInfo createDeviceInfo() {
        final DeviceInfo deviceInfo = getDeviceInfo();
        if (deviceInfo.name().isEmpty()) {
            // decode the error message
            short key = (short) (MersenneRandom.nextInt() ^ 0xfffff3f5);
            short step = (short) (MersenneRandom.nextInt() ^ 0xffffdc43);
            int[] codePoints = new int[20];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
                codePoints[length] = mapper.toCodePoint(mapper.toIndex(codePoint)
                        - (DecodeKeys.values[length % DecodeKeys.values.length] ^ length * step + key));
                length++;
            }
            throw new IllegalArgumentException(new String(codePoints, 0, length));
        } else if ("".equals(deviceInfo.fcmToken())) {
            throw new IllegalArgumentException(ClassProbe.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x7602), (short) (KeyProvider2.getSeed() ^ 0x336f)));
        }
        return deviceInfo;
    }

    public abstract DeviceInfo getDeviceInfo();

    @Override
    public DeviceInformation.Builder fcmRegistrationToken(final String fcmRegistrationToken) {
        return withFcmRegistrationToken(fcmRegistrationToken);
    }

    public DeviceInformationBuilder withFcmRegistrationToken(final String fcmRegistrationToken) {
        return withFcmToken(fcmRegistrationToken);
    }

    public abstract DeviceInformationBuilder withFcmToken(String fcmRegistrationToken);
}
