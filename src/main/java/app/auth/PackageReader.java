/*
 * Parses a file laid out as an ELF-style header followed by a section header table, and looks up
 * symbol offsets by name. The constructor reads every section header and loads the section-name
 * string table. It then scans the sections by type and keeps two string tables, chosen by name,
 * and two record tables. The file stays open until close. getOffset searches the records from the
 * INDEX_A section against hashTable first, then the INDEX_B records against altStringTable, and
 * returns 0 when neither has the name.
 */
package app.auth;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PackageReader implements AutoCloseable {
    /**
     * One stream serves every read. readEntry seeks before each read, so the position left by an
     * earlier read does not matter.
     */
    private final LittleEndianInputStream file;
    private final String path;
    private final ElfHeader header;

    private BinaryReader stringTable;
    private ItemRecordList indexTableA;
    private BinaryReader altStringTable;
    private ItemRecordList indexTableB;
    private BinaryReader hashTable;
    /**
     * Section headers in file order. header.sectionNameIndex and findEntry both index into this
     * list.
     */
    private final List<ArchiveEntryHeader> entries = new ArrayList<>();

    public PackageReader(final String path) throws IOException {
        this.path = path;
        this.file = new LittleEndianInputStream(new File(path));
        this.header = new ElfHeader(file);

        // Section headers are read back to back, starting at sectionHeaderOffset.
        file.seek(header.sectionHeaderOffset);
        for (int i = 0; i < header.sectionHeaderCount; i++) {
            entries.add(new ArchiveEntryHeader(file));
        }
        // The section-name string table is loaded before the loop, because every name lookup below
        // reads from it.
        ArchiveEntryHeader entry = entries.get(header.sectionNameIndex);
        stringTable = new BinaryReader(readEntry(entry));
        for (ArchiveEntryHeader e : entries) {
            switch (SectionType.fromCode(e.type)) {
                case STRINGS:
                    // Only string sections whose name equals one of two decoded names are kept. If
                    // several share a name, the last one read replaces the earlier ones.
                    final String value = stringTable.readCString(e.nameIndex);
                    if (value.equals(ReflectionUtils.transformText("", (short) (ConstantsA.value() ^ 4772)))) {
                        byte[] data = readEntry(e);
                        altStringTable = new BinaryReader(data);
                    }
                    if (value.equals(StringTools.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0xce0ebdf3 ^ SeedGenerator.getSeedInt()), (short) (SeedGenerator.getSeedInt() ^ 0xffffb203)))) {
                        byte[] data = readEntry(e);
                        hashTable = new BinaryReader(data);
                    }
                    break;
                case INDEX_A:
                    byte[] itB = readEntry(e);
                    // Entry count is section size divided by entry size. For example, 0x180 bytes
                    // with 24-byte entries gives 16 records.
                    int itemCountB = (int) (e.size / e.entrySize);
                    // The tables cross over: INDEX_A fills indexTableB and INDEX_B fills
                    // indexTableA, and find pairs them with hashTable and altStringTable
                    // respectively.
                    indexTableB = new ItemRecordList(itB, itemCountB, file.isLongFormat(), file.isReverseByteOrder());
                    break;
                case INDEX_B:
                    byte[] itA = readEntry(e);
                    int itemCountA = (int) (e.size / e.entrySize);
                    indexTableA = new ItemRecordList(itA, itemCountA, file.isLongFormat(), file.isReverseByteOrder());
                    break;
            }
        }
    }

    public boolean isLittleEndian() {
        return file.isReverseByteOrder();
    }

    public byte[] readEntry(ArchiveEntryHeader entry) throws IOException {

        // The whole section is buffered in memory, and its size is narrowed to int.
        byte[] result = new byte[(int) entry.size];
        file.seek(entry.fileOffset);
        // A short read throws IOException instead of returning partial data.
        if (file.read(result) != entry.size) {
            throw new IOException(CipherHelper2.decodeText("", (short) (ConstantsA.value() ^ 0x1544)));
        }
        return result;
    }

    public ArchiveEntryHeader findEntry(String name) throws IOException {

        for (final ArchiveEntryHeader entry : entries) {
            // Returns the first section whose name matches, or null if none does.
            String entName = stringTable.readCString(entry.nameIndex);
            if ((entName != null) && entName.equals(name)) {
                return entry;
            }
        }
        return null;
    }

    public boolean isWide() {
        return file.isLongFormat();
    }

    public long getOffset(String name) throws IOException {
        SegmentHeader symEnt = find(name);
        // A missing symbol and one at offset 0 both return 0.
        return symEnt == null ? 0 : symEnt.offset;
    }

    private SegmentHeader find(String name) throws IOException {
        // Look up the symbol in the first table, then in the second
        SegmentHeader symbol = findIn(name, indexTableB, hashTable);
        return symbol != null ? symbol : findIn(name, indexTableA, altStringTable);
    }

    @Override
    public void close() {
        // Close errors are swallowed, so close never throws.
        try {
            file.close();
        } catch (IOException e) {
            //should be ignored
        }
    }

    public int getChecksum() {
        // Returns one of two derived values, chosen by whether the file uses the long format.
        return file.isLongFormat()
                ? SeedGenerator2.getIntValue() ^ 837891179
                : MersenneRandom.nextInt() ^ -831616859;
    }

    private SegmentHeader findIn(String name, ItemRecordList ItemRecordList, BinaryReader strReader) throws IOException {
        // A table the file did not contain gives null, so find moves on to the other pair.
        if (ItemRecordList == null || strReader == null) {
            return null;
        }
        for (SegmentHeader symEnt : ItemRecordList.items) {
            // Each record's kind field is used as an offset into the paired string table.
            String tableEntry = strReader.readCString(symEnt.kind);
            if ((tableEntry != null) && tableEntry.equals(name)) {
                return symEnt;
            }
        }
        return null;
    }
}
