/*
 * Collects a server and an id-username pair through two chainable setters, then builds a
 * MissingDeviceInformation from them and returns it as a ServerDeviceInfoMissing. Both setters
 * reject null and return this, so they can be called in either order. getResult must come after
 * both, because it throws IllegalStateException naming whichever fields are still unset. Each
 * public method passes a fixed id to route, whose remainder picks the branch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.localdata.Server;

final class AuthRequestBuilder extends OperationConfig {
    private Server server;
    private DeviceInformation.IdUsernamePair idUsernamePair;

    // Selects the operation from the remainder of the given id.
    private Object route(int id, Object... args) {
        int branch = id % (DispatchSeed.value() ^ 0xed2504f1);
        Object result;
        if (branch != 1) {
            if (branch != 2) {
                if (branch != 3) {
                    return null;
                }
                // Server setter: a null argument throws NullPointerException with a message whose
                // characters are each raised by twice the key plus their position. Otherwise the
                // field is overwritten, so a repeated call keeps the last value.
                Server server = (Server) args[0];
                if (server == null) {
                    short key = (short) (LowSeed.value() ^ 0x16b);
                    int[] chars = new int[11];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        chars[index] = codec.encode(key + key + index + codec.decode(codePoint));
                        index++;
                    }
                    String message = new String(chars, 0, index);
                    throw new NullPointerException(message);
                }
                this.server = server;
            } else {
                // Pair setter, with the same null rule; its message comes from PairDecoder using
                // two keys.
                DeviceInformation.IdUsernamePair pair = (DeviceInformation.IdUsernamePair) args[0];
                if (pair == null) {
                    String message = PairDecoder.decode("", (short) (DispatchSeed.value() ^ 0x7c0e),
                            (short) (DispatchSeed.value() ^ 0x207c));
                    throw new NullPointerException(message);
                }
                this.idUsernamePair = pair;
            }
            // Both setters return this to allow chaining.
            result = this;
        } else {
            // Build branch: if either field is unset the build stops. The message lists the
            // missing parts with the pair first and the server second, so when both are unset both
            // parts appear.
            if (this.idUsernamePair == null || server == null) {
                StringBuilder missing = new StringBuilder();
                if (this.idUsernamePair == null) {
                    short key = (short) (MidSeed.value() ^ 0x7191);
                    int[] chars = new int[15];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        chars[index] = codec.encode(key + key + key + index + codec.decode(codePoint));
                        index++;
                    }
                    missing.append(new String(chars, 0, index));
                }
                if (server == null) {
                    missing.append(ShortDecoder.decode("", (short) (HighSeed.value() ^ 0xffff958a)));
                }
                // A fixed prefix, whose characters are raised by the key plus their position,
                // comes before the list of missing parts.
                StringBuilder prefix = new StringBuilder();
                short key = (short) (MidSeed.value() ^ 0x2d25);
                int[] chars = new int[28];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars[index] = codec.encode(key + index + codec.decode(codePoint));
                    index++;
                }
                String message = prefix.append(new String(chars, 0, index)).append((Object) missing).toString();
                throw new IllegalStateException(message);
            }
            // The fields are only read, so the builder stays usable, and every getResult call
            // makes a new result from the current values.
            DeviceInformation.IdUsernamePair pair = this.idUsernamePair;
            Server server = this.server;
            result = new MissingDeviceInformation(pair, server);
        }
        return result;
    }

    @Override
    OperationConfig withIdUsernamePair(DeviceInformation.IdUsernamePair idUsernamePair) {
        return (OperationConfig) route(190078, idUsernamePair);
    }

    @Override
    public Object dispatch(int id, Object... args) {
        return route(id, args);
    }

    @Override
    ServerDeviceInfoMissing getResult() {
        return (ServerDeviceInfoMissing) route(82534);
    }

    @Override
    OperationConfig withServer(Server server) {
        return (OperationConfig) route(217590, server);
    }
}
