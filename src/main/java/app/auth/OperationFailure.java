/*
 * Holds a description, an optional cause and a server, with equality, hash and text form defined
 * over all three. The constructor rejects a null for any of them with NullPointerException,
 * checking description, then cause, then server. Accessors, equals, hashCode and toString all pass
 * fixed selectors to dispatchInternal, which picks a case by the remainder modulo a seed-derived
 * value. Equality accepts any DeviceCheckForbidden and compares it through its accessors.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;
import ch.nevis.mobile.sdk.api.util.Optional;

final class OperationFailure extends DeviceCheckForbidden {

    private final String description;
    private final Optional<Exception> cause;
    private final Server server;

    OperationFailure(String description, Optional<Exception> cause, Server server) {
        // Because the checks are nested, the exception raised is for the first null in the order
        // description, cause, server.
        if (description != null) {
            this.description = description;
            if (cause != null) {
                this.cause = cause;
                if (server == null) {
                    String message = StringDecoderG.decodeString("", (short) (ConfigValues.randomInt() ^ 0x73de));
                    throw new NullPointerException(message);
                }
                this.server = server;
                return;
            }
            // Reached when description is non-null but cause is null.
            short key = (short) (SeedGenerator.getSeedInt() ^ 0x4b0e);
            int[] chars = new int[10];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                chars[index] = codec.decodeChar(codec.encodeChar(code) - (key + index));
                index++;
            }
            throw new NullPointerException(new String(chars, 0, index));
        }
        // Reached when description itself is null.
        short key = (short) (ConstantPool.nextInt2() ^ 0x2334);
        int[] chars = new int[16];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            chars[index] = codec.decodeChar(key + index + codec.encodeChar(code));
            index++;
        }
        throw new NullPointerException(new String(chars, 0, index));
    }

    private Object dispatchInternal(int n, Object... objArr) {
        int n2;
        boolean z;
        n2 = n % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (n2) {
            case 283:
                return cause;
            case 460:
                return this.description;
            case 547:
                Object other = objArr[0];
                if (other == this) {
                    z = true;
                } else {
                    z = true;
                    // Compares through the other object's accessors, so any DeviceCheckForbidden
                    // with equal values counts as equal, not only this class.
                    if (other instanceof DeviceCheckForbidden) {
                        DeviceCheckForbidden deviceCheckForbidden = (DeviceCheckForbidden) other;
                        if (!this.description.equals(deviceCheckForbidden.description()) || !this.cause.equals(deviceCheckForbidden.cause()) || !this.server.equals(deviceCheckForbidden.server())) {
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                }
                return z;
            case 1168:
                // Mixes the three hash codes with 1000003 using int arithmetic, which wraps on
                // overflow. For example, a description hash of 1 gives 1000003 ^ 1 = 1000002
                // before the first multiply. The fixed order means swapping field values changes
                // the hash.
                return Integer.valueOf(((((1000003 ^ this.description.hashCode()) * 1000003) ^ this.cause.hashCode()) * 1000003) ^ this.server.hashCode());
            case 2000:
                return this.server;
            case 2190:
                // The text is a prefix, then description, cause and server, each preceded by its
                // own label piece, and finally a closing piece.
                StringBuilder sb = new StringBuilder();
                short key = (short) (SeedSource.getValue() ^ 0xffff946a);
                short offset = (short) (SeedSource.getValue() ^ 0xffffe71f);
                int[] chars = new int[29];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    chars[index] = codec.decodeChar(codec.encodeChar(code) - (key + index) - offset);
                    index++;
                }
                sb.append(new String(chars, 0, index));
                sb.append(this.description);
                sb.append(StringDecoderB.decodeWithKey("", (short) (SeedSource.getValue() ^ 0xffffd898)));
                sb.append(this.cause);
                sb.append(StringDecoderD.decodeWithMask("", (short) (StateMixer.getSeedHash() ^ 0x6e9b)));
                sb.append(this.server);
                short suffixKey = (short) (ConfigValues.randomInt() ^ 0x713);
                int[] suffixChars = new int[1];
                CharCursor suffixCursor = new CharCursor("");
                int suffixIndex = 0;
                while (suffixCursor.hasNext()) {
                    int code = suffixCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    suffixChars[suffixIndex] = codec.decodeChar(codec.encodeChar(code) - (suffixKey + suffixKey + suffixIndex));
                    suffixIndex++;
                }
                sb.append(new String(suffixChars, 0, suffixIndex));
                return sb.toString();
            default:
                return null;
        }
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatchInternal(95321);
    }

    @Override
    public String description() {
        return (String) dispatchInternal(52981);
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) dispatchInternal(113092, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatchInternal(31180);
    }

    @Override
    public Server server() {
        return (Server) dispatchInternal(147058);
    }

    @Override
    public String toString() {
        return (String) dispatchInternal(107232);
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatchInternal(i, objArr);
    }
}
