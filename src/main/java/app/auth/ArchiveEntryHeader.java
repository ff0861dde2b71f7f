package app.auth;

import java.io.IOException;

public class ArchiveEntryHeader {
    public final int field1;
    public final int field2;
    public final long offset1;
    public final long offset2;
    public final long offset3;
    public final long offset4;
    public final int count1;
    public final int count2;
    public final long offset5;
    public final long offset6;

    public ArchiveEntryHeader(LittleEndianInputStream stream) throws IOException {
        field1 = stream.readInt();
        field2 = stream.readInt();
        offset1 = stream.readLong();
        offset2 = stream.readLong();
        offset3 = stream.readLong();
        offset4 = stream.readLong();
        count1 = stream.readInt();
        count2 = stream.readInt();
        offset5 = stream.readLong();
        offset6 = stream.readLong();
    }
}
