/*
 * Computes a fingerprint of an Android app's signing certificate. The first signature in a
 * PackageInfo is hashed with SHA-256, the digest is written as uppercase hex, and the hex is split
 * into two-character groups joined by a separator built at run time. It also holds a Version that
 * is parsed once, when the single shared instance is created. Every public and helper method
 * passes a numeric key to one of two dispatchers. The instance dispatcher serves the version, the
 * fingerprint and the digest, and the static one serves the instance and the hex grouping.
 */
package app.auth;

import android.content.pm.PackageInfo;

import ch.nevis.mobile.sdk.api.metadata.Version;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import okio.ByteString;

public class AppSignature {
    /**
     * Eager singleton, created during class initialisation, so the version string is parsed before
     * any caller can obtain the instance.
     */
    private static final AppSignature INSTANCE = new AppSignature();
    private final Version version;

    public Version getVersion() {
        return (Version) dispatch(110045);
    }

    public String fingerprint(PackageInfo packageInfo) {
        return (String) dispatch(15008, packageInfo);
    }

    private AppSignature() {
        // The version text is decoded at run time and then parsed; if parsing throws here, the
        // throw happens inside class initialisation of AppSignature.
        this(AbstractVersion.parse2(PairShiftDecoder.decode("", (short) (ConstantsA.getValue() ^ 0x7439), (short) (ConstantsA.getValue() ^ 0x3601))));
    }

    AppSignature(Version version) {
        this.version = version;
    }

    private ByteString signatureDigest(PackageInfo packageInfo) {
        return (ByteString) dispatch(215092, packageInfo);
    }

    static String groupHex(ByteString byteString, int i, CharSequence charSequence) {
        return (String) dispatch2(117555, byteString, Integer.valueOf(i), charSequence);
    }

    public static AppSignature getInstance() {
        return (AppSignature) dispatch2(127558, new Object[0]);
    }

    // Selects the static member to run from the call key reduced by a runtime modulus.
    public static Object dispatch2(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 7:
                return INSTANCE;
            case 8:
                ByteString byteString = (ByteString) objArr[0];
                int intValue = ((Integer) objArr[1]).intValue();
                CharSequence charSequence = (CharSequence) objArr[2];
                List<String> arrayList = new ArrayList<>();
                // A fixed English locale keeps the hex output independent of the device locale.
                String toUpperCase = byteString.hex().toUpperCase(Locale.ENGLISH);
                int length = toUpperCase.length();
                int i2 = 0;
                // Steps through the hex in strides of the group size, and Math.min shortens the
                // last group instead of overrunning. For example, "ABCDE" with size 2 gives "AB",
                // "CD", "E". The size must be positive for the index to advance.
                while (i2 < length) {
                    int i3 = i2 + intValue;
                    arrayList.add(toUpperCase.substring(i2, Math.min(length, i3)));
                    i2 = i3;
                }
                return Joiner.join(charSequence, (CharSequence[]) arrayList.toArray(new String[0]));
            default:
                return null;
        }
    }

    // Selects the instance member to run from the call key reduced by a runtime modulus.
    private Object dispatch(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return this.version;
            case 2: {
                PackageInfo packageInfo = (PackageInfo) objArr[0];
                // Rejects a null PackageInfo with NullPointerException before the digest is read.
                Objects.requireNonNull(packageInfo);
                ByteString digest = signatureDigest(packageInfo);
                short key = (short) (ConstantsA.getValue() ^ 0x4837);
                // The buffer holds a single code point, so the separator built by this loop is at
                // most one character long.
                int[] codePoints = new int[1];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    codePoints[count] = codec.toCodePoint(key + key + count + codec.toValue(codePoint));
                    count++;
                }
                // Groups in pairs, so a 32-byte SHA-256 digest (64 hex digits) becomes 32
                // two-character groups.
                return groupHex(digest, 2, new String(codePoints, 0, count));
            }
            case 6:
                // Only the first signing certificate is hashed and any further entries are
                // ignored; the PackageInfo must carry a non-empty signatures array.
                return new ByteString(((PackageInfo) objArr[0]).signatures[0].toByteArray()).sha256();
            default:
                return null;
        }
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
