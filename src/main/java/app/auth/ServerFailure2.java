/*
 * Immutable BackendNotSupportedError value holding a description, an optional cause and the Server
 * involved. The constructor throws NullPointerException for null arguments. The accessors, equals,
 * hashCode and toString forward fixed ids to dispatch3, whose selector is the id modulo a
 * seed-derived value. Its branch numbers for cause, description, equality, hash and text match
 * FidoFailure's; the server is read on a separate branch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ServerFailure2 extends BackendNotSupportedError {
    private final String description;
    private final Optional<Exception> cause;
    private final Server server;

    ServerFailure2(String description, Optional<Exception> cause, Server server) {
        // Unlike FidoFailure, description is checked before anything is stored. A null cause falls
        // through to the message built at the bottom.
        if (description == null) {
            throw new NullPointerException(SdkBootstrap.buildText("", (short) (SeedGenerator.getSeedInt() ^ 0xffffa509), (short) (SeedGenerator.getSeedInt() ^ 0xfffff571)));
        }
        this.description = description;
        if (cause != null) {
            this.cause = cause;
            if (server != null) {
                this.server = server;
                return;
            }
            throw new NullPointerException(ClassProbe.decodeString("", (short) (EntropySource.randomInt() ^ 0x7c2), (short) (EntropySource.randomInt() ^ 0x622b)));
        }
        // Decodes the obfuscated message character by character.
        short key = (short) (SeedGenerator.getSeedInt() ^ 0xfffffeab);
        // For each character, the KEYS entry XOR (index * step + key) is subtracted from its codec
        // value.
        short step = (short) (SeedGenerator.getSeedInt() ^ 0xffffc159);
        int[] codes = new int[10];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes[length] = codec.fromValue(codec.valueOf(ch) - (KeyTable.KEYS[length % KeyTable.KEYS.length] ^ length * step + key));
            length++;
        }
        throw new NullPointerException(new String(codes, 0, length));
    }

    @Override
    public String description() {
        return (String) dispatch3(22969);
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatch3(137838);
    }

    @Override
    public Server server() {
        return (Server) dispatch3(112044);
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatch3(60571, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch3(66194)).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatch3(99729);
    }

    /**
     * An unmatched remainder returns null, which equals and hashCode then unbox, throwing
     * NullPointerException.
     */
    private Object dispatch3(int id, Object... args) {
        switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 283:
                return cause;
            case 460:
                return description;
            case 547: {
                Object obj = args[0];
                boolean equal = true;
                if (obj != this) {
                    // Accepts any BackendNotSupportedError and compares through its accessors, so
                    // equality is by the three values, not by class.
                    if (!(obj instanceof BackendNotSupportedError)) {
                        return Boolean.valueOf(false);
                    }
                    BackendNotSupportedError other = (BackendNotSupportedError) obj;
                    if (!this.description.equals(other.description()) || !this.cause.equals(other.cause()) || !this.server.equals(other.server())) {
                        equal = false;
                    }
                }
                return Boolean.valueOf(equal);
            }
            case 1168:
                // Uses the same 1000003 mixing as FidoFailure, over description, cause and server,
                // with int overflow wrapping.
                return Integer.valueOf((((((this.description.hashCode() ^ 1000003) * 1000003) ^ this.cause.hashCode()) * 1000003) ^ this.server.hashCode()));
            case 2000:
                return this.server;
            case 2190: {
                // Decodes the obfuscated label parts character by character.
                StringBuilder builder = new StringBuilder();
                short prefixKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffd163);
                short prefixStep = (short) (SeedGenerator.getSeedInt() ^ 0xffffaef4);
                int[] prefixCodes = new int[50];
                StringCursor prefixCursor = new StringCursor("");
                int prefixLength = 0;
                while (prefixCursor.hasNext()) {
                    int ch = prefixCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    prefixCodes[prefixLength] = codec.fromValue((prefixLength * prefixStep ^ prefixKey) + codec.valueOf(ch));
                    prefixLength++;
                }
                // A TextDecoder separator goes between description and cause. All the appends
                // share one buffer.
                StringBuilder withCause = builder.append(new String(prefixCodes, 0, prefixLength)).append(this.description)
                        .append(TextDecoder.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x3e7e))).append(this.cause);
                short serverKey = (short) (SeedGenerator3.getSeed() ^ 0x1f08);
                short serverStep = (short) (SeedGenerator3.getSeed() ^ 0x33bc);
                int[] serverCodes = new int[9];
                StringCursor serverCursor = new StringCursor("");
                int serverLength = 0;
                while (serverCursor.hasNext()) {
                    int ch = serverCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    // The server label subtracts (index * serverStep) XOR serverKey from each
                    // value.
                    serverCodes[serverLength] = codec.fromValue(codec.valueOf(ch) - (serverLength * serverStep ^ serverKey));
                    serverLength++;
                }
                StringBuilder withServer = withCause.append(new String(serverCodes, 0, serverLength)).append(this.server);
                short suffixKey = (short) (RandomSource.nextInt2() ^ 0x5603);
                int[] suffixCodes = new int[1];
                StringCursor suffixCursor = new StringCursor("");
                int suffixLength = 0;
                while (suffixCursor.hasNext()) {
                    int ch = suffixCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    // The suffix subtracts suffixKey XOR index from each value.
                    suffixCodes[suffixLength] = codec.fromValue(codec.valueOf(ch) - (suffixKey ^ suffixLength));
                    suffixLength++;
                }
                return withServer.append(new String(suffixCodes, 0, suffixLength)).toString();
            }
            default:
                return null;
        }
    }

    /**
     * Public alias of dispatch3 with the same id scheme.
     */
    public Object dispatch2(int id, Object... args) {
        return dispatch3(id, args);
    }
}
