package app.auth;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ItemRecordList {

    public final List<SegmentHeader> items;

    public ItemRecordList(byte[] data, int count, boolean longFormat, boolean reverseByteOrder) throws IOException {
        EndianInputStream stream = new EndianInputStream(data, longFormat, reverseByteOrder);
        List<SegmentHeader> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            list.add(new SegmentHeader(stream));
        }
        this.items = list;
    }
}
