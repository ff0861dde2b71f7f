/*
 * Abstract decoder whose public decode and parse entry points pass a fixed token and the input
 * bytes to one private dispatcher. The dispatcher then runs decodeBytes or decodeStream, which
 * subclasses implement, so the real decoding lives in subclasses.
 */
package app.auth;

public abstract class ByteDecoder {
    public ByteDecoder decode(byte[] data) {
        return (ByteDecoder) dispatchDecoder(230099, new Object[] { data });
    }

    private Object dispatchDecoder(int token, Object... args) {
        // The token modulo a seed-derived value selects the case, so which abstract method runs
        // depends on the runtime seed. Any other remainder returns null, and the caller's cast
        // then passes that null on.
        switch (token % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 7:
                return decodeBytes((byte[]) args[0]);
            case 1:
                return decodeStream((byte[]) args[0]);
            default:
                return null;
        }
    }

    abstract ByteDecoder decodeBytes(byte[] data);

    abstract ByteDecoder decodeStream(byte[] data);

    public abstract ByteDecoder withLevel(int logLevel);

    public abstract ByteDecoder fromBytes(byte[] data);

    abstract ByteDecoder withFlag(boolean disableProtection);

    public abstract TlvPayload asSource();

    public ByteDecoder parse(byte[] bytes) {
        return (ByteDecoder) dispatchDecoder(82534, new Object[] { bytes });
    }

    public Object dispatch(int token, Object... args) {
        return dispatchDecoder(token, args);
    }
}
