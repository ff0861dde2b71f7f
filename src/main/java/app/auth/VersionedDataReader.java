/*
 * Reads a fixed-layout binary record: after skipping a header whose length depends on pointer
 * width and Android API level, it reads a fixed-size block and parses it into a StringTableEntry.
 * Byte order and width are passed to both EndianInputStream and StringTableEntry, so they read the
 * same layout. readName checks a 128-byte name field for a zero terminator and printable bytes.
 */
package app.auth;

import android.os.Build;

import java.io.IOException;
import java.io.InputStream;

public class VersionedDataReader {

    private static final int SIZE_380 = 380;
    private static final int SIZE_416 = 416;
    private static final int NAME_LENGTH = 128;
    private static final int SIZE_388 = 388;
    private static final int SECOND_SIZE_416 = 416;
    private static final int SIZE_372 = 372;
    private static final int SIZE_432 = 432;
    private static final int SIZE_424 = 424;
    public static final int SIZE_456 = 456;
    /**
     * Parsed from the block read right after the header.
     */
    public final StringTableEntry entry;
    /**
     * The constructor always sets this to null.
     */
    public final String name;

    /**
     * The stream is read in order, so the header skip must happen before the entry block is read.
     */
    public VersionedDataReader(byte[] data, boolean is64Bit, boolean littleEndian) throws IOException {
        InputStream stream = new EndianInputStream(data, is64Bit, littleEndian);
        // Reads into a throwaway buffer; only the position it moves past matters.
        stream.read(new byte[headerSkip(is64Bit)]);
        // The 64-bit block is 24 bytes; the 32-bit size is computed at run time from StateMixer.
        byte[] entryBytes = new byte[is64Bit ? 24 : StateMixer.getSeedHash() ^ 0xcd475d98];
        stream.read(entryBytes);
        this.entry = new StringTableEntry(entryBytes, is64Bit, littleEndian);
        this.name = null;
    }

    // reads a zero-terminated, printable name from a fixed 128-byte field
    private String readName(byte[] data) {
        StringBuilder builder = new StringBuilder();
        int i = 0;
        boolean terminated = false;

        while (true) {
            if (i >= 128) {
                return terminated ? builder.toString() : null;
            }
            byte b = data[i];
            // After the first zero byte, all remaining bytes up to 128 must also be zero.
            if (terminated) {
                if (b != 0) {
                    return null;
                }
            } else if (b == 0) {
                terminated = true;
            } else {
                if (!ChecksumWriter.isPrintable(b)) {
                    return null;
                }
                builder.append(b);
            }
            i++;
        }
    }

    // number of bytes to skip before the entry, by pointer width and API level
    private static int headerSkip(boolean is64Bit) {
        // The middle threshold is computed at run time from StateMixer and is compared with
        // SDK_INT after the check for API 33 and above.
        int apiLevel = StateMixer.getSeedHash() ^ 0xcd475d8b;
        int key;
        int mask;
        if (is64Bit) {
            // On 64-bit, API 33 and up, as well as the band from 26 up to the computed level, skip
            // a fixed 416 bytes.
            if (Build.VERSION.SDK_INT >= 33) {
                return 416;
            }
            if (Build.VERSION.SDK_INT >= apiLevel) {
                key = VersionKey.value();
                mask = -270246624;
            } else {
                if (Build.VERSION.SDK_INT >= 26) {
                    return 416;
                }
                key = SeedSource.seed();
                mask = 556696530;
            }
        } else if (Build.VERSION.SDK_INT >= 33) {
            key = LayoutKey.value();
            mask = -1165812195;
        } else if (Build.VERSION.SDK_INT >= apiLevel) {
            key = KeyProviderB.getIntValue();
            mask = 837891559;
        } else {
            key = StateMixer.getSeedHash();
            mask = -850961184;
        }
        // In every branch that does not return a fixed size, the skip length is a runtime key XOR
        // a fixed mask.
        return key ^ mask;
    }

}
