/*
 * Parses one fixed-layout header record from a little-endian stream, reading its ten fields
 * strictly in declaration order into immutable public fields.
 */
package app.auth;

import java.io.IOException;

public class ArchiveEntryHeader {
    public final int nameIndex;
    public final int type;
    public final long flags;
    public final long address;
    public final long fileOffset;
    public final long size;
    public final int link;
    public final int info;
    public final long alignment;
    public final long entrySize;

    /**
     * The stream must be positioned at the record start; the read order here defines the layout,
     * so reordering these lines shifts every later field.
     */
    public ArchiveEntryHeader(LittleEndianInputStream stream) throws IOException {
        nameIndex = stream.readLeInt();
        type = stream.readLeInt();
        flags = stream.readLeLong();
        address = stream.readLeLong();
        fileOffset = stream.readLeLong();
        size = stream.readLeLong();
        link = stream.readLeInt();
        info = stream.readLeInt();
        alignment = stream.readLeLong();
        entrySize = stream.readLeLong();
    }
}
