/*
 * Scans a binary file for any of a set of byte keys and returns the index that
 * MethodNameDecoder.findPatternInFile reports, or -1. findEntry checks a four-byte signature and
 * three format bytes, then reads a header to locate the entry table. It collects the offset and
 * size of the qualifying tables and searches each table's byte range in ascending offset order.
 * The fields file, longOffsets and bigEndian hold per-call state that every read helper depends
 * on, so those helpers only work while findEntry is running.
 */
package app.auth;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class BinaryTableReader {
    private RandomAccessFile file;
    private boolean longOffsets;
    // values are byte-swapped unless the file is big-endian
    private boolean bigEndian;

    private long swapLong(long value) {
        return (long)this.swapInt((int)value) << 32 | this.swapInt((int)(value >>> 32)) & (StateMixer.getHash() ^ 0xe26a512a32b8a26bL);
    }

    private boolean hasValidHeader() throws IOException {
        byte[] magic = new byte[4];
        return this.file.read(magic) == 4 && magic[0] == (MersenneRandom.nextInt() ^ 0xce6e88de) && magic[1] == 69 && magic[EntropySource.randomInt() ^ 0x33626cc9] == (SeedGenerator2.getIntValue() ^ 0x31f1342f) && magic[3] == (StateMixer.getSeedHash() ^ 0xcd475dd2);
    }

    private long readLong() throws IOException {
        long value = this.file.readLong();
        return !this.bigEndian?this.swapLong(value):value;
    }

    private short readShort() throws IOException {
        short value = this.file.readShort();
        return !this.bigEndian?this.swapShort(value):value;
    }

    private short swapShort(short value) {
        // Swaps the two bytes of a 16-bit value: 0x1234 gives 0x3400 + 0x12 = 0x3412. The masks
        // drop the sign bits that widening a negative short brings in.
        return (short)((value << 8 & '\uff00') + (value >>> 8 & 255));
    }

    private int swapInt(int value) {
        return this.swapShort((short)value) << 16 | (this.swapShort((short)(value >>> 16)) & (MersenneRandom.nextInt() ^ 0xce6e775e));
    }

    private int readInt() throws IOException {
        int value = this.file.readInt();
        return !this.bigEndian?this.swapInt(value):value;
    }

    private long readOffset() throws IOException {
        // Offsets are 8 bytes when the offset-size byte was 2; otherwise they are a 4-byte int
        // widened with sign extension. The header and entry layouts change size with that flag.
        return this.longOffsets?this.readLong():(long)this.readInt();
    }

    private byte[] readBytes(int count) throws IOException {
        byte[] buffer = new byte[count];
        this.file.read(buffer);
        return buffer;
    }

    public int findEntry(File path, ByteArrayKey[] keys) {
        try (BufferedRandomAccessFile input = new BufferedRandomAccessFile(path)) {
            this.file = input;
            if(!this.hasValidHeader()) {
                return -1;
            }

            // A header byte of 2 selects 8-byte offsets and any other value 4-byte ones. The next
            // byte selects big-endian only when it is 2; otherwise every multi-byte read is
            // byte-swapped. A third byte other than 1 rejects the file.
            this.longOffsets = this.file.read() == 2;
            this.bigEndian = this.file.read() == 2;
            if(this.file.read() != 1) {
                return -1;
            }

            // Skips header fields that findEntry does not use. Their count and order must match
            // the format exactly, or tableOffset, entryCount and nameTableIndex would be read from
            // the wrong bytes.
            this.file.read();
            this.readBytes(8);
            this.readShort();
            this.readShort();
            this.readBytes(4);
            this.readOffset();
            this.readOffset();
            long tableOffset = this.readOffset();
            this.readInt();
            this.readShort();
            this.readShort();
            this.readShort();
            this.readShort();
            short entryCount = this.readShort();
            short nameTableIndex = this.readShort();
            this.file.seek(tableOffset);
            // A TreeMap keeps tables sorted by offset, so they are searched from lowest to
            // highest. If two entries share an offset, only the later size is kept.
            Map<Long, Long> tables = new TreeMap<>();

            // collect offset and size of every type-3 table except the name table
            for(int index = 0; index < entryCount; ++index) {
                this.readInt();
                int type = this.readInt();
                this.readOffset();
                this.readOffset();
                long offset = this.readOffset();
                long size = this.readOffset();
                this.readInt();
                this.readInt();
                this.readOffset();
                this.readOffset();
                if(type == 3 && index != nameTableIndex) {
                    tables.put(offset, size);
                }
            }

            int[][] prefixTable = EnvironmentChecker.buildPrefixTable(keys);
            Iterator<Map.Entry<Long, Long>> iterator = tables.entrySet().iterator();

            while(iterator.hasNext()) {
                Map.Entry<Long, Long> entry = iterator.next();
                // The pattern search moves the file pointer, so the position is restored before
                // the next table.
                long position = this.file.getFilePointer();
                this.file.seek(entry.getKey());
                int found = MethodNameDecoder.findPatternInFile(this.file, keys, prefixTable, entry.getValue());
                if(found != -1) {
                    return found;
                }
                this.file.seek(position);
            }

            return -1;
        } catch (Throwable e) {
            return -1;
        } finally {
            // Clears the per-call handle; the try-with-resources statement has already closed the
            // file.
            this.file = null;
        }
    }
}
