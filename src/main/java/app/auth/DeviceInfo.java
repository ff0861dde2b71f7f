/*
 * Abstract base for device information given to the SDK, with the device id and a serialized
 * "target" value left to subclasses. The FCM registration token is derived from getTarget through
 * a keyed dispatcher. Static helpers create a builder or a Gson type adapter through a second
 * dispatcher. Each public entry passes a fixed key, and the remainder of that key modulo a value
 * derived from SeedGenerator3 selects the case.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.util.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;

public abstract class DeviceInfo implements DeviceInformation {
  /**
   * Decoded once in the static block when the class loads.
   */
  public static final String label;

  static {
    int mask = SeedGenerator2.getIntValue() ^ 0x31f171cd;
    label = InvokeStrings.decode("",
            (short) (RandomSource.nextInt2() ^ 0x1297),
            (short) (mask ^ RandomSource.nextInt2()));
  }

  protected DeviceInfo() {
  }

  private Object dispatchFcmToken(int key, Object... args) {
    switch (key % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 582:
        // A null target skips the comparison and yields an empty Optional.
        final String target = getTarget();
        if (target != null) {
          // Decode the value that marks a missing token
          short base = (short) (SeedGenerator2.getIntValue() ^ 0x460);
          short step = (short) (SeedGenerator2.getIntValue() ^ 0x5e4b);
          int[] codes = new int[13];
          CodePointScanner scanner = new CodePointScanner("");
          int count = 0;
          while (scanner.hasNext()) {
            int codePoint = scanner.nextCodePoint();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            int ordinal = codec.toOrdinal(codePoint);
            codes[count] = codec.fromOrdinal(
                    (KeyTable.KEYS[count % KeyTable.KEYS.length] ^ base + base + count * step) + ordinal);
            count++;
          }
          // Only a target that differs from the decoded marker is wrapped; a target equal to the
          // marker is treated as absent and the result is empty.
          if (!new String(codes, 0, count).equals(target)) {
            return Optional.of(target);
          }
        }
        return Optional.empty();
    }
    return null;
  }

  public static Object dispatchStaticFactory(int key, Object... args) {
    switch (key % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 6:
        // Seeds the builder with an empty id and an empty set of id-username pairs.
        final DeviceInformationBuilder withIdUsernamePairs =
                new DeviceInfoBuilder().withId("").withIdUsernamePairs(Collections.emptySet());
        return withIdUsernamePairs;
      case 7:
        // The Gson instance arrives as the first vararg, as passed by createTypeAdapter.
        final Gson gson = (Gson) args[0];
        return new DeviceIdentityValue.GsonTypeAdapter(gson);
    }
    return null;
  }

  @Override
  public abstract String deviceId();

  @Override
  public Optional<String> fcmRegistrationToken() {
    return (Optional<String>) dispatchFcmToken(125632);
  }

  /**
   * Returns the raw target without the marker check that fcmRegistrationToken applies.
   */
  public String fcmToken() {
    return getTarget();
  }

  public Object dispatch(int key, Object... args) {
    return dispatchFcmToken(key, args);
  }

  @SerializedName("target")
  public abstract String getTarget();

  public static DeviceInformationBuilder newBuilder() {
    return (DeviceInformationBuilder) dispatchStaticFactory(172575);
  }

  public static TypeAdapter<DeviceInfo> createTypeAdapter(Gson gson) {
    return (TypeAdapter<DeviceInfo>) dispatchStaticFactory(167574, gson);
  }
}
