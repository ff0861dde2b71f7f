/*
 * Immutable value describing a device-name mismatch. It holds the name recorded on the server, the
 * name on the mobile device and the Server they concern, and it exposes them together with equals,
 * hashCode and toString. Every accessor and Object method passes a fixed key to one private
 * dispatcher. Its cases return a field, compare two mismatches field by field, mix the three field
 * hashes, or build a description from text fragments decoded at run time and the field values.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;

final class DeviceNameMismatchImpl extends DeviceNameMismatchBase {
    private final String nameInMobileDevice;
    private final String nameInServer;
    private final Server server;

    /**
     * Arguments are stored without null checks; equals and hashCode call methods on every field,
     * so a null here would throw later in those methods.
     */
    DeviceNameMismatchImpl(String nameInServer, String nameInMobileDevice, Server server) {
        this.nameInServer = nameInServer;
        this.nameInMobileDevice = nameInMobileDevice;
        this.server = server;
    }

    @Override
    public String nameInServer() {
        return (String) dispatch(81495);
    }

    @Override
    public String nameInMobileDevice() {
        return (String) dispatch(51482);
    }

    @Override
    public Server server() {
        return (Server) dispatch(192076);
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatch(168114, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch(216254)).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatch(37204);
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }

    // Selects the member to run from the call key reduced by a runtime modulus.
    private Object dispatch(int i, Object... objArr) {
        // z starts true and is cleared only when some field differs, so it holds the equality
        // result for the comparison branch.
        boolean z = true;
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 547: {
                if (objArr[0] == this) {
                    return Boolean.valueOf(true);
                }
                Object obj;
                // Any DeviceNameMismatchBase is accepted and read through its accessors, so
                // another implementation with the same three values compares equal.
                if (objArr[0] instanceof DeviceNameMismatchBase) {
                    DeviceInformationMismatch.DeviceNameMismatch deviceNameMismatch = (DeviceNameMismatchBase) objArr[0];
                    if (!(this.nameInServer.equals(deviceNameMismatch.nameInServer()) && this.nameInMobileDevice.equals(deviceNameMismatch.nameInMobileDevice()) && this.server.equals(deviceNameMismatch.server()))) {
                        z = false;
                    }
                    obj = (Boolean) z;
                } else {
                    obj = (Boolean) false;
                }
                return obj;
            }
            case 1168:
                // Mixes the field hashes in declaration order: with hashes a, b, c the result is
                // ((a ^ 1000003) * 1000003 ^ b) * 1000003 ^ c. Int overflow simply wraps around.
                return Integer.valueOf(((this.nameInServer.hashCode() ^ 1000003) * 1000003 ^ this.nameInMobileDevice.hashCode()) * 1000003 ^ this.server.hashCode());
            case 1462:
                return this.nameInMobileDevice;
            case 1463:
                return this.nameInServer;
            case 2000:
                return this.server;
            case 2190: {
                StringBuilder stringBuilder = new StringBuilder();
                short key = (short) (MaskSource.getValue() ^ 0x7d7);
                short key2 = (short) (MaskSource.getValue() ^ 0x647d);
                // The buffer sizes cap the length of each decoded fragment: 39 code points here,
                // then 21 and 1 in the loops below.
                int[] codePoints = new int[39];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    codePoints[count] = codec.toCodePoint(codec.toValue(codePoint) - (key + count) + key2);
                    count++;
                }
                // The text is assembled in a fixed order: fragment, server name, fragment, device
                // name, fragment, server, closing fragment.
                StringBuilder append = stringBuilder.append(new String(codePoints, 0, count)).append(this.nameInServer);
                short key3 = (short) (MersenneRandom.nextInt() ^ 0xfffff6e8);
                int[] codePoints2 = new int[21];
                CodePointReader reader2 = new CodePointReader("");
                int count2 = 0;
                while (reader2.hasNext()) {
                    int codePoint = reader2.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    codePoints2[count2] = codec.toCodePoint((KeyTable.keys[count2 % KeyTable.keys.length] ^ key3 + key3 + count2) + value);
                    count2++;
                }
                // The Server is appended through its own string conversion, so its toString
                // decides how it appears in the result.
                StringBuilder append2 = append.append(new String(codePoints2, 0, count2)).append(this.nameInMobileDevice)
                        .append(PairOffsetDecoder.decode("", (short) (MersenneRandom.nextInt() ^ 0xffffb57b),
                        (short) (MersenneRandom.nextInt() ^ 0xffffa32d))).append(this.server);
                short key4 = (short) (ConstantsA.getValue() ^ 0x6dde);
                short key5 = (short) (ConstantsA.getValue() ^ 0x6376);
                int[] codePoints3 = new int[1];
                CodePointReader reader3 = new CodePointReader("");
                int count3 = 0;
                while (reader3.hasNext()) {
                    int codePoint = reader3.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    int value = codec.toValue(codePoint);
                    codePoints3[count3] = codec.toCodePoint((KeyTable.keys[count3 % KeyTable.keys.length] ^ key4 + key4 + count3 * key5) + value);
                    count3++;
                }
                return append2.append(new String(codePoints3, 0, count3)).toString();
            }
            default:
                return null;
        }
    }
}
