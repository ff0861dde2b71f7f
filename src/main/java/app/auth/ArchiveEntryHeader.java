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
        field1 = stream.readLeInt();
        field2 = stream.readLeInt();
        offset1 = stream.readLeLong();
        offset2 = stream.readLeLong();
        offset3 = stream.readLeLong();
        offset4 = stream.readLeLong();
        count1 = stream.readLeInt();
        count2 = stream.readLeInt();
        offset5 = stream.readLeLong();
        offset6 = stream.readLeLong();
    }
}
