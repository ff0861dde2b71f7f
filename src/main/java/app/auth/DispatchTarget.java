/*
 * Pairs a target id string with a Server and implements the MobileComponentBase accessors plus
 * equals, hashCode and toString on that pair. Every public method forwards a fixed int to
 * dispatchImpl, which reduces it modulo a value computed from SeedGenerator3.getSeed() and picks a
 * branch from the remainder; unmatched remainders give null. Both fields are final and set only by
 * the constructor.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

/**
 * Holds a dispatch target id together with the server it belongs to.
 */
final class DispatchTarget extends MobileComponentBase {

    private final String targetId;
    private final Server server;

    DispatchTarget(String targetId, Server server) {
        this.targetId = targetId;
        this.server = server;
    }

    private Object dispatchImpl(int id, Object... params) {
        switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 491:
                return targetId;
            case 547: {
                Object obj = params[0];
                if (obj == this) {
                    return true;
                }
                // Any MobileComponentBase can be equal, not only a DispatchTarget, because the
                // comparison goes through its dispatchTargetId() and server() accessors.
                if(obj instanceof MobileComponentBase) {
                    MobileComponentBase that = (MobileComponentBase) obj;
                    return this.targetId.equals(that.dispatchTargetId()) &&
                            this.server.equals(that.server());
                }
                return false;
            }
            case 1168:
                // Both fields must be non-null here. 0xf4243 is 1000003, so this is (idHash ^
                // 1000003) * 1000003 ^ serverHash with int wrapping; e.g. an idHash of 0 gives
                // 1000003 * 1000003, which wraps to -721379959 before the server hash is XORed in.
                return ((targetId.hashCode() ^ 0xf4243) * 1000003) ^ server.hashCode();
            case 2000:
                return server;
            case 2190: {
                // The result is prefix + targetId + separator + server + suffix, where each fixed
                // piece comes from reading code points from a source string and shifting each
                // through CharCodec by keys fetched at call time.
                StringBuilder builder = new StringBuilder();
                short prefixKey = (short) (IntKeyCodec.getAutoKey() ^ 0xffffe002);
                int[] prefixChars = new int[63];
                CodePointReader prefixReader = new CodePointReader("");
                int prefixLength = 0;
                while (prefixReader.hasNext()) {
                    int codePoint = prefixReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    // Since + binds tighter than ^, the amount subtracted is KeyTable.values[i] ^
                    // (prefixKey + i), with the table index wrapping by its length; at most 63
                    // code points fit in prefixChars.
                    prefixChars[prefixLength] = codec.encode(codec.decode(codePoint)
                            - (KeyTable.values[prefixLength % KeyTable.values.length] ^ prefixKey + prefixLength));
                    prefixLength++;
                }
                builder.append(new String(prefixChars, 0, prefixLength)).append(targetId);
                short separatorKey = (short) (PerpetualBase2.getIntFromBytes() ^ 0x53f7);
                int[] separatorChars = new int[9];
                CodePointReader separatorReader = new CodePointReader("");
                int separatorLength = 0;
                while (separatorReader.hasNext()) {
                    int codePoint = separatorReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    // Each separator code point is raised by three times separatorKey plus its
                    // index; at most 9 fit.
                    separatorChars[separatorLength] = codec.encode(separatorKey + separatorKey + separatorKey
                            + separatorLength + codec.decode(codePoint));
                    separatorLength++;
                }
                builder.append(new String(separatorChars, 0, separatorLength)).append(server);
                short suffixKey = (short) (IntKeyCodec.getAutoKey() ^ 0xffffea79);
                int[] suffixChars = new int[1];
                CodePointReader suffixReader = new CodePointReader("");
                int suffixLength = 0;
                while (suffixReader.hasNext()) {
                    int codePoint = suffixReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    // Each suffix code point is lowered by suffixKey plus its index, and only one
                    // fits in suffixChars.
                    suffixChars[suffixLength] = codec.encode(codec.decode(codePoint) - (suffixKey + suffixLength));
                    suffixLength++;
                }
                return builder.append(new String(suffixChars, 0, suffixLength)).toString();
            }
            default:
                return null;
        }
    }

    @Override
    public String dispatchTargetId() {
        return (String) dispatchImpl(83024);
    }

    @Override
    public Server server() {
        return (Server) dispatchImpl(9503);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatchImpl(168735);
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) dispatchImpl(3048, obj);
    }

    @Override
    public String toString() {
        return (String) dispatchImpl(177260);
    }

    public Object dispatch(int id, Object... params) {
        return dispatchImpl(id, params);
    }

}
