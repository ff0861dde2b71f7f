/*
 * Builds device and app description strings from Build fields and from the PackageInfo of an
 * injected Context. Each getter forwards a fixed opcode to one of two switches. The static
 * dispatch handles values that need only Build, and dispatchInstance handles values that need the
 * Context or the cached device id. The full-description branch joins the other getters' results
 * with separators that are assembled at runtime by character loops. The static initializer sets
 * appTag and a second string before any instance exists.
 */
package app.auth;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import javax.inject.Inject;

/**
 * Builds device and app information strings.
 */
@MobileAuthenticationClientScoped
public class DeviceInfo2 {
    /**
     * Assigned once, by the character loop in the static initializer.
     */
    private static final String decoded;

    static {
        // appTag later serves as the log tag when the package lookup in dispatchInstance fails.
        appTag = TagDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x1ee0));
        short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffd9a3);
        short xor2 = (short) (SeedGenerator.getSeedInt() ^ 0xffffe147);
        StringBuilder sb = new StringBuilder();
        CharCursor it = new CharCursor("");
        int index = 0;
        while (it.hasNext()) {
            int intValue = it.nextChar();
            CharCodec encoder = CharCodec.forCode(intValue);
            // Each code point goes through its own CharCodec and is shifted by key plus its index,
            // then by xor2. Because the shift changes with position, equal input characters can
            // give different output characters.
            sb.appendCodePoint(encoder.decodeChar(encoder.encodeChar(intValue) - (key + index) + xor2));
            index++;
        }
        decoded = sb.toString();
    }

    /**
     * Filled lazily by the caching branch of dispatchInstance and guarded by this object's
     * monitor.
     */
    private String cachedDeviceId;

    @Inject
    public DeviceInfo2(Context context) {
        this.context = context;
    }

    /**
     * Synchronized on this, which is the same monitor the caching branch locks, so the two never
     * interleave on one instance.
     */
    public synchronized String getFullDeviceInfo() {
        return ((String) dispatchInstance(155063));
    }

    /**
     * This wrapper and the five below cast the switch result to String, and a remainder that
     * matches no case gives null.
     */
    private String getDeviceId() {
        return ((String) dispatchInstance(105048));
    }

    private String getAppVersion() {
        return ((String) dispatchInstance(147563));
    }

    private String getAppName() {
        return ((String) dispatchInstance(230097));
    }

    private static String getBrandName() {
        return ((String) dispatch(152568));
    }

    private static String getModelName() {
        return ((String) dispatch(182581));
    }

    private static String getOsRelease() {
        return ((String) dispatch(202590));
    }

    private final Context context;

    private static String appTag;

    // The branch is chosen by the opcode modulo a runtime-derived value.
    public static Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            // Builds a brand-and-model label. If both Build fields are null, a string built at
            // runtime is returned. If only one is null, the other is returned alone.
            case 7: {
                String manufacturer = Build.MANUFACTURER;
                String model = Build.MODEL;
                if (manufacturer == null) {
                    if (model == null) {
                        short key = (short) (StateMixer.getSeedHash() ^ 0x19bd);
                        StringBuilder sb = new StringBuilder();
                        CharCursor it = new CharCursor("");
                        int index = 0;
                        while (it.hasNext()) {
                            int intValue = it.nextChar();
                            CharCodec encoder = CharCodec.forCode(intValue);
                            sb.appendCodePoint(encoder.decodeChar(key + key + key + index + encoder.encodeChar(intValue)));
                            index++;
                        }
                        return sb.toString();
                    }
                    return model;
                }
                if (model == null) {
                    return manufacturer;
                }
                // A model that already starts with the manufacturer, ignoring case, is returned by
                // itself. For example, manufacturer "abc" with model "ABC 7" gives "ABC 7", while
                // model "Z9" gives "abc", a separator and "Z9".
                if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
                    return model;
                }
                return manufacturer + SeparatorDecoder.decode("\n", (short) (SeedGenerator.getSeedInt() ^ 0xffffa4b0)) + model;
            }
            case 8: {
                // The fallback string is built only when RELEASE is null.
                if (Build.VERSION.RELEASE != null) {
                    return Build.VERSION.RELEASE;
                }
                short key = (short) (SeedSource.nextKey() ^ 0xffffbb09);
                StringBuilder sb = new StringBuilder();
                CharCursor it = new CharCursor("");
                int index = 0;
                while (it.hasNext()) {
                    int intValue = it.nextChar();
                    CharCodec encoder = CharCodec.forCode(intValue);
                    sb.appendCodePoint(encoder.decodeChar(key + index + encoder.encodeChar(intValue)));
                    index++;
                }
                return sb.toString();
            }
            case 9: {
                // This branch reads no Build field; its result comes only from the character loop
                // and two runtime keys.
                short key = (short) (EntropySource.randomInt() ^ 0x85e);
                short xor2 = (short) (EntropySource.randomInt() ^ 0x4686);
                StringBuilder sb = new StringBuilder();
                CharCursor it = new CharCursor("");
                int index = 0;
                while (it.hasNext()) {
                    int intValue = it.nextChar();
                    CharCodec encoder = CharCodec.forCode(intValue);
                    sb.appendCodePoint(encoder.decodeChar(encoder.encodeChar(intValue) - (key + index) - xor2));
                    index++;
                }
                return sb.toString();
            }
            default:
                return null;
        }
    }

    private Object dispatchInstance(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                // The first call fills cachedDeviceId from getDeviceId, and later calls return the
                // stored value without calling it again. A null result leaves the field null, so
                // the next call tries again.
                synchronized (this) {
                    if (cachedDeviceId == null) {
                        cachedDeviceId = getDeviceId();
                    }
                    return cachedDeviceId;
                }
            }
            case 4: {
                // Package name of the injected Context.
                return context.getPackageName();
            }
            // Builds version text from this package's PackageInfo.
            case 5: {
                String version;
                int versionCode;
                StringBuilder builder;
                try {
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    version = packageInfo.versionName;
                    versionCode = packageInfo.versionCode;
                    // The version code is appended only when it is non-negative and is not already
                    // the tail of versionName. For example, name "2.3" with code 45 becomes "2.3",
                    // a separator and "45", while name "2.3.45" with code 45 is returned
                    // unchanged.
                    if (versionCode < 0 || version.endsWith(String.valueOf(versionCode))) {
                        return version;
                    }
                    builder = new StringBuilder().append(version);
                } catch (PackageManager.NameNotFoundException e) {
                    Logger.logThrowable(appTag, e, new Object[]{ErrorTextDecoder.decode("",
                            (short) (SeedGenerator2.getIntValue() ^ 0x40e0), (short) (SeedGenerator2.getIntValue() ^ 0x2ae1)) + e});
                    short key3 = (short) (SeedGenerator3.getSeed() ^ 0x69b);
                    short step3 = (short) (SeedGenerator3.getSeed() ^ 0x527d);
                    StringBuilder sb3 = new StringBuilder();
                    CharCursor it3 = new CharCursor("");
                    int index3 = 0;
                    while (it3.hasNext()) {
                        int intValue3 = it3.nextChar();
                        CharCodec encoder3 = CharCodec.forCode(intValue3);
                        int encoded3 = encoder3.encodeChar(intValue3);
                        // Since + binds tighter than ^, the table entry is XORed with the whole
                        // sum key3 + key3 + index3 * step3. The index wraps modulo the table
                        // length.
                        sb3.appendCodePoint(encoder3.decodeChar((KeyTable.keys[index3 % KeyTable.keys.length] ^ key3 + key3 + index3 * step3) + encoded3));
                        index3++;
                    }
                    return sb3.toString();
                }
                short key2 = (short) (EntropySource.randomInt() ^ 0x982);
                StringBuilder sb2 = new StringBuilder();
                CharCursor it2 = new CharCursor("");
                int index2 = 0;
                while (it2.hasNext()) {
                    int intValue2 = it2.nextChar();
                    CharCodec encoder2 = CharCodec.forCode(intValue2);
                    int encoded2 = encoder2.encodeChar(intValue2);
                    // Same precedence as above: the table entry is XORed with key2 + key2 +
                    // index2, and the result is added to the encoded character.
                    sb2.appendCodePoint(encoder2.decodeChar((KeyTable.keys[index2 % KeyTable.keys.length] ^ key2 + key2 + index2) + encoded2));
                    index2++;
                }
                // versionCode is appended as a decimal int after the built separator.
                return builder.append(sb2.toString()).append(versionCode).toString();
            }
            case 6: {
                // Joins a prefix, part, getOsRelease, getBrandName, getModelName, getAppVersion
                // and getAppName with runtime-built labels between them. part is computed once and
                // appended twice.
                StringBuilder builder = new StringBuilder()
                        .append(PrefixDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0x3259),
                        (short) (StateMixer.getSeedHash() ^ 0x28ca)));
                String part = SdkBootstrap.buildText("", (short) (RandomSource.nextInt2() ^ 0x354a), (short) (RandomSource.nextInt2() ^ 0x5a56));
                builder.append(part).append(getOsRelease())
                        .append(LabelDecoder.decode("", (short) (ConstantsA.getKey() ^ 0x7e5b),
                        (short) (ConstantsA.getKey() ^ 0x67af))).append(getBrandName())
                        .append(FieldLabelDecoder.decode("", (short) (ConstantsA.getKey() ^ 0x5bcf)));
                short key = (short) (ConstantsA.getKey() ^ 0x50e1);
                short step = (short) (ConstantsA.getKey() ^ 0x5766);
                StringBuilder sb = new StringBuilder();
                CharCursor it = new CharCursor("");
                int index = 0;
                while (it.hasNext()) {
                    int intValue = it.nextChar();
                    CharCodec encoder = CharCodec.forCode(intValue);
                    // index * step is XORed with key first, and that value is then subtracted from
                    // the encoded character.
                    sb.appendCodePoint(encoder.decodeChar(encoder.encodeChar(intValue) - (index * step ^ key)));
                    index++;
                }
                builder.append(sb.toString());
                short key2 = (short) (StateMixer.getSeedHash() ^ 0x39ff);
                StringBuilder sb2 = new StringBuilder();
                CharCursor it2 = new CharCursor("");
                int index2 = 0;
                while (it2.hasNext()) {
                    int intValue2 = it2.nextChar();
                    CharCodec encoder2 = CharCodec.forCode(intValue2);
                    sb2.appendCodePoint(encoder2.decodeChar(encoder2.encodeChar(intValue2) - (key2 ^ index2)));
                    index2++;
                }
                return builder.append(sb2.toString()).append(getModelName())
                        .append(ChecksumUtils.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x5e57))).append(getAppVersion()).append(part)
                        .append(getAppName()).toString();
            }
            default:
                return null;
        }
    }

    /**
     * Gives callers that hold an opcode access to the instance switch.
     */
    public Object invoke(int opcode, Object... args) {
        return dispatchInstance(opcode, args);
    }
}
