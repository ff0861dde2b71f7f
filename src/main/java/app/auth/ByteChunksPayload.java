/*
 * Immutable TLV message that holds a header byte array and a list of byte-array payloads. equals,
 * hashCode, toString and both getters forward fixed ids to dispatchInternal, which picks a branch
 * from the id's remainder against a DispatchKey-derived modulus. Equality compares the header by
 * content and the payload list with List.equals, so the byte arrays inside the list compare by
 * reference. Both constructor arguments are required and are stored as given, without copying.
 */
package app.auth;

import java.util.Arrays;
import java.util.List;

final class ByteChunksPayload extends TlvMessage {

    private final byte[] bytes;
    private final List<byte[]> chunks;

    ByteChunksPayload(final byte[] bytes, final List<byte[]> chunks) {
        // A null header fails at once with a NullPointerException whose message is assembled
        // character by character from a cursor.
        if (bytes == null) {
            short first = (short) (SeedGenerator.getSeedInt() ^ 0xffff92cd);
            short second = (short) (SeedGenerator.getSeedInt() ^ 0xffffed9b);
            int[] codes = new int[14];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes[count] = codec.fromInt(first + count + codec.toInt(ch) + second);
                count++;
            }
            throw new NullPointerException(new String(codes, 0, count));
        }
        this.bytes = bytes;

        // A null payload list is rejected the same way, after the header field has already been
        // assigned.
        if (chunks == null) {
            throw new NullPointerException(EnvironmentChecker.decodeString("", (short) (DispatchKey.get() ^ 0x68e), (short) (DispatchKey.get() ^ 0x3bb0)));
        }
        this.chunks = chunks;
    }

    /**
     * Remainder 1 returns the payloads, 2 the header, 547 equality, 1168 the hash and 2190 the
     * text form. Any other remainder gives null, which the unboxing casts in equals and hashCode
     * turn into a NullPointerException.
     */
    private Object dispatchInternal(int id, Object... params) {
        int key = id % (DispatchKey.get() ^ 0xed2504f1);
        if (key == 1) {
            return chunks;
        }
        if (key == 2) {
            return bytes;
        }
        if (key == 547) {
            final Object object = params[0];
            // For another ByteChunksPayload the private header field is read directly. Other
            // TlvMessage types are compared through getHeader and getPayloads, so equality holds
            // across implementations with the same content.
            return object == this ||
                    (object instanceof TlvMessage && Arrays.equals(bytes, object instanceof ByteChunksPayload ? ((ByteChunksPayload) object).bytes : ((TlvMessage) object).getHeader()) && chunks.equals(((TlvMessage) object).getPayloads()));
        }
        if (key == 1168) {
            // The hash mixes header content and list hash with the multiplier 1000003, so messages
            // equal under the branch above hash alike. With an empty header (Arrays.hashCode 1), h
            // goes 1 → 1000003 → 1000002 before the list hash is mixed in.
            int h$ = 1;
            h$ *= 1000003;
            h$ ^= Arrays.hashCode(bytes);
            h$ *= 1000003;
            h$ ^= chunks.hashCode();
            return h$;
        }
        if (key == 2190) {
            // The text form joins a prefix, the header via Arrays.toString, a middle label, the
            // payload list's own toString and a suffix. The labels are generated on every call.
            StringBuilder builder = new StringBuilder()
                    .append(ProbeHelper.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x463a), (short) (StateMixer.getSeedHash() ^ 0x6b14)))
                    .append(Arrays.toString(bytes));
            short seed = (short) (RandomSource.nextInt2() ^ 0x13d3);
            int[] codes = new int[15];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                int ch = cursor.next();
                CharCodec codec = CharCodec.forChar(ch);
                codes[count] = codec.fromInt((seed ^ count) + codec.toInt(ch));
                count++;
            }
            return builder.append(new String(codes, 0, count))
                    .append(chunks).append(CipherHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x24b7), (short) (SeedGenerator2.getIntValue() ^ 0x5238))).toString();
        }
        return null;
    }

    @Override
    public boolean equals(final Object object) {
        return (boolean) dispatchInternal(215633, object);
    }

    @Override
    public int hashCode() {
        return (int) dispatchInternal(11172);
    }

    @Override
    public String toString() {
        return (String) dispatchInternal(232282);
    }

    /**
     * The public dispatch exposes the same routing, so any caller id with a matching remainder
     * reaches these branches.
     */
    public Object dispatch(int id, Object... params) {
        return dispatchInternal(id, params);
    }

    /**
     * Both getters return the stored list and array themselves, so changes made by a caller alter
     * this message's equality and hash.
     */
    @Override
    List<byte[]> getPayloads() {
        return (List<byte[]>) dispatchInternal(62526);
    }

    @Override
    public byte[] getHeader() {
        return (byte[]) dispatchInternal(197581);
    }
}
