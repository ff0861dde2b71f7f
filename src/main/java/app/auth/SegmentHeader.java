/*
 * Reads one segment header from an EndianInputStream: first a kind int, then an offset whose place
 * among skipped fields depends on long mode. Every read advances the stream, so none can be
 * dropped.
 */
package app.auth;

import java.io.IOException;

public class SegmentHeader {
    public final int kind;
    public final long offset;

    public SegmentHeader(EndianInputStream endianInputStream) throws IOException {
        this.kind = endianInputStream.readInt();
        // Long mode skips a byte, a byte and a short before the offset and a long after it.
        if (endianInputStream.isLongMode()) {
            endianInputStream.readByte();
            endianInputStream.readByte();
            endianInputStream.readShort();
            this.offset = endianInputStream.readUnsignedValue();
            endianInputStream.readLong();
            return;
        }
        this.offset = endianInputStream.readUnsignedValue();
        endianInputStream.readInt();
        endianInputStream.readByte();
        endianInputStream.readByte();
        endianInputStream.readShort();
    }
}
