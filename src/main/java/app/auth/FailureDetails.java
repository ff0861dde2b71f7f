package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.util.Optional;

final class FailureDetails extends BackendNotSupportedError2 {
    private final String description;
    private final Optional<Exception> cause;
    private final Server server;

    FailureDetails(String description, Optional<Exception> cause, Server server) {
        if (description == null) {
            throw new NullPointerException(CipherHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x4669), (short) (SeedGenerator2.getIntValue() ^ 0xb69)));
        }
        this.description = description;
        if (cause == null) {
            throw new NullPointerException(HostsFileParser.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffffce67)));
        }
        this.cause = cause;
        if (server == null) {
            throw new NullPointerException(ErrorTextDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffff919b), (short) (SeedGenerator.getSeedInt() ^ 0xffff9e1e)));
        }
        this.server = server;
    }

    private Object dispatch(int i, Object... args) {
        Object obj;
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 283:
                return this.cause;
            case 460:
                return this.description;
            case 547:
                obj = args[0];
                if (obj != this) {
                    if (!(obj instanceof BackendNotSupportedError2)) {
                        obj = false;
                        break;
                    }
                    final BackendNotSupportedError2 backendNotSupportedError = (BackendNotSupportedError2) obj;
                    if (!this.description.equals(backendNotSupportedError.description()) || !this.cause.equals(backendNotSupportedError.cause()) || !this.server.equals(backendNotSupportedError.server())) {
                        obj = false;
                        break;
                    } else {
                        obj = true;
                        break;
                    }
                } else {
                    obj = true;
                    break;
                }
            case 1168:
                return (((this.description.hashCode() ^ 1000003) * 1000003) ^ this.cause.hashCode()) * 1000003 ^ this.server.hashCode();
            case 2000:
                return this.server;
            case 2190:
                StringBuilder stringBuilder = new StringBuilder();
                // Decode the leading label
                short shift = (short) (SeedGenerator2.getIntValue() ^ 0x1fe7);
                int[] buffer = new int[50];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int c = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(c);
                    buffer[index] = codec.decodeChar(codec.encodeChar(c) - (shift ^ index));
                    index++;
                }
                StringBuilder withServer = stringBuilder.append(new String(buffer, 0, index)).append(this.description).append(ChecksumUtils.decode("", (short) (SeedGenerator3.getSeed() ^ 0xbad))).append(this.cause).append(TextDecoder.decode("", (short) (EntropySource.randomInt() ^ 0x643e))).append(this.server);
                // Decode the closing suffix
                short suffixShift = (short) (RandomSource.nextInt2() ^ 0x2988);
                int[] suffixBuffer = new int[1];
                CharCursor suffixCursor = new CharCursor("");
                int suffixIndex = 0;
                while (suffixCursor.hasNext()) {
                    int c = suffixCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(c);
                    suffixBuffer[suffixIndex] = codec.decodeChar(codec.encodeChar(c) - (suffixShift + suffixIndex));
                    suffixIndex++;
                }
                obj = withServer.append(new String(suffixBuffer, 0, suffixIndex)).toString();
                break;
            default:
                obj = null;
                break;
        }
        return obj;
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatch(80315, new Object[0]);
    }


    @Override
    public String description() {
        return (String) dispatch(155522, new Object[0]);
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) dispatch(158110, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch(46186, new Object[0]);
    }

    @Override
    public Server server() {
        return (Server) dispatch(44517, new Object[0]);
    }

    @Override
    public String toString() {
        return (String) dispatch(162254, new Object[0]);
    }

    public Object invoke(int i, Object... args) {
        return dispatch(i, args);
    }
}
