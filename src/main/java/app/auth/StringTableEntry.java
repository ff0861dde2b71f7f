package app.auth;

import java.io.IOException;

/**
 * Holds a raw entry buffer together with the three values read from it.
 */
public class StringTableEntry {
    private static final byte FLAG_COMPRESSED = 1;
    public static final int ENTRY_LENGTH = 12;
    public static final int HEADER_LENGTH = 24;
    private final boolean compressed;
    public final long uncompressedLength;
    public final long compressedLength;
    public final long dataOffset;
    public final byte[] data; //copy of the raw entry bytes

    /**
     * Creates a new string table entry.
     *
     * @param segData the raw entry bytes
     * @param skipSym passed on to the reader
     * @param swapEnd passed on to the reader
     * @throws IOException if the values cannot be read
     */
    public StringTableEntry(final byte[] segData, final boolean skipSym, final boolean swapEnd) throws IOException {
        this.compressed = (segData[0] & FLAG_COMPRESSED) != 0;
        this.data = segData.clone();
        final EndianInputStream is = new EndianInputStream(segData, skipSym, swapEnd);
        this.uncompressedLength = is.readUnsignedValue();
        this.compressedLength = is.readUnsignedValue();
        this.dataOffset = is.readUnsignedValue();
    }

    /**
     * @return whether the flag bit of the first byte is set
     */
    public boolean isCompressed() {
        return this.compressed;
    }

    /**
     * Reads the entry's string: fetched by offset and length when the flag is set,
     * otherwise the bytes after the first byte up to the first zero.
     *
     * @return the string
     * @throws IOException if the bytes cannot be fetched
     */
    public String readString() throws IOException {
        if (this.compressed) {
            final byte[] segData = InputValidator.fetchBytes(this.dataOffset, (int)compressedLength);
            return new String(segData);
        }
        final StringBuilder sb = new StringBuilder();
        int index = 1;
        while (index < this.data.length && this.data[index] != 0) {
            sb.append((char)data[index++]);
        }
        return sb.toString();
    }
}
