/*
 * Serializes a frame made of three byte sections, supplied by subclasses, into one length-tagged
 * array, and offers a static factory for a Codec. toBytes() and create() each pass a fixed id to a
 * dispatcher whose branch is picked by the id's remainder modulo a seed-derived divisor; an
 * unmatched remainder yields null.
 */
package app.auth;

import java.nio.ByteBuffer;

public abstract class EncodedFrame {
    public abstract byte[] getPrefix();

    public abstract byte[] getPayload();

    public abstract byte[] getSuffix();

    protected EncodedFrame() {
    }

    public byte[] toBytes() {
        return (byte[]) dispatchSerialize(75033);
    }

    public static Codec create() {
        return (Codec) dispatchFactory(87541);
    }

    public static Object dispatchFactory(int id, Object... args) {
        switch (id % (KeyProvider2.getSeed() ^ 0xED2504F1)) {
            case 6:
                return new KeyBuilder();
            default:
                return null;
        }
    }

    // Layout: prefix, payload length byte, payload, suffix length byte, suffix.
    private Object dispatchSerialize(int id, Object... args) {
        switch (id % (KeyProvider2.getSeed() ^ 0xED2504F1)) {
            case 3:
                int bodyLen = this.getPayload().length;
                int tagLen = this.getPrefix().length;
                int sigLen = this.getSuffix().length;
                // The two extra bytes hold the payload and suffix lengths, and the prefix has no
                // length byte, so a reader must know its size. Example: prefix 4, payload 10 and
                // suffix 3 allocate 19 bytes.
                ByteBuffer buffer = ByteBuffer.allocate(tagLen + bodyLen + sigLen + 2);
                buffer.put(this.getPrefix());
                // The cast keeps only the low eight bits, so a payload of 300 bytes is recorded as
                // 44.
                buffer.put((byte) bodyLen);
                buffer.put(this.getPayload());
                buffer.put((byte) sigLen);
                buffer.put(this.getSuffix());
                return buffer.array();
        }
        return null;
    }

    public Object invoke(int id, Object... args) {
        return dispatchSerialize(id, args);
    }
}
