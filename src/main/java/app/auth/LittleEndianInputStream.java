/*
 * Reads little-endian primitives from a file through BufferedRandomAccessFile and builds each
 * value from single-byte read calls, lowest byte first. With reverseByteOrder set, the short, int
 * and long readers swap the bytes after assembly, which gives the big-endian reading of the same
 * bytes. longFormat makes readUnsignedInt read eight bytes instead of four. Both switches are
 * plain fields that each read call checks, so a change applies from the next read onward.
 */
package app.auth;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class LittleEndianInputStream extends BufferedRandomAccessFile {
    private boolean reverseByteOrder = false;
    private boolean longFormat = false;

    public LittleEndianInputStream(File file) throws FileNotFoundException {
        super(file);
    }

    public LittleEndianInputStream(File file, int bufferSize) throws FileNotFoundException {
        super(file, bufferSize);
    }

    /**
     * Swaps the two bytes of a short, so 0x1234 becomes 0x3412; the unsigned shift and the masks
     * stop sign bits from spreading into the result.
     */
    private short reverseShort(short value) {
        return (short) (((value >>> 8) & 255) | ((value << 8) & '\uff00'));
    }

    /**
     * Reverses all eight bytes: it reverses each 32-bit half with reverseInt and swaps the two
     * halves, and masks the low half with a constant computed at runtime.
     */
    private long reverseLong(long value) {
        long high = (long) this.reverseInt((int) value) << 32;
        long low = (long) this.reverseInt((int) (value >>> 32)) & (ByteOrderConstants.getLongValue() ^ 0xcb57c528ce0ecb9cL);
        return high | low;
    }

    /**
     * Reverses four bytes by swapping the bytes inside each 16-bit half and then exchanging the
     * halves, so 0x11223344 becomes 0x44332211. The low half is masked to 16 bits so a negative
     * short cannot sign-extend over the high half.
     */
    private int reverseInt(int value) {
        int high = this.reverseShort((short) value) << 16;
        int low = this.reverseShort((short) (value >>> 16)) & '\uffff';
        return high | low;
    }

    public void setLongFormat(boolean longFormat) {
        this.longFormat = longFormat;
    }

    public byte readLeByte() throws IOException {
        return (byte) this.read();
    }

    public boolean isReverseByteOrder() {
        return this.reverseByteOrder;
    }

    /**
     * Reads with a single read call and accepts only a return of exactly count. Any other number
     * makes it throw an IOException whose message carries both the requested count and the number
     * actually read.
     */
    public byte[] readBytes(int count) throws IOException {
        byte[] bytes = new byte[count];
        int read = this.read(bytes);
        if (read == count) {
            return bytes;
        }
        StringBuilder builder = new StringBuilder();
        short key = (short) (ByteOrderConstants.getValue() ^ 0x31f15a60 ^ KeyConstants.getValue());
        int[] codes = new int[9];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            codes[index] = codec.decodeChar(codec.encodeChar(codePoint) - (key + key + index));
            index++;
        }
        StringBuilder withCount = builder.append(new String(codes, 0, index)).append(count);
        int firstKey = ConstantsA.getValue() ^ 0xba830968;
        int secondKey = RandomSource.nextInt2() ^ 0xefe410f3;
        String message = withCount.append(ErrorTextDecoder.decodePair("", (short) (firstKey ^ ByteOrderConstants.getValue()),
                (short) (secondKey ^ ByteOrderConstants.getValue()))).append(read).toString();
        throw new IOException(message);
    }

    public boolean isLongFormat() {
        return this.longFormat;
    }

    public long readLeLong() throws IOException {
        // The first four bytes form the low word, least significant first. The next four form the
        // high word, which is shifted left by an amount computed at runtime and OR'd with the
        // masked low word.
        int low = this.read() | this.read() << 8 | this.read() << 16 | this.read() << 24;
        long value = (long) (this.read() | this.read() << 8 | this.read() << 16 | this.read() << 24) << (ConstantsA.getValue() ^ 0xba831f41)
                | low & (MaskConstants.getLongValue() ^ 0xf11a8530ded17d85L);
        // With reverseByteOrder set, the assembled value is byte-swapped, which gives the
        // big-endian reading of the same eight bytes.
        return this.reverseByteOrder ? this.reverseLong(value) : value;
    }

    public long readUnsignedInt() throws IOException {
        // In long format the eight-byte value is returned as read. Otherwise the four-byte int is
        // masked with 0xFFFFFFFF, so a read of -1 becomes 4294967295 instead of staying negative.
        return this.longFormat ? this.readLeLong() : (long) this.readLeInt() & 4294967295L;
    }

    public int readLeInt() throws IOException {
        // Each byte goes to a higher bit position, so bytes 01 02 03 04 give 0x04030201 before any
        // reversal.
        int b0 = this.read();
        int b1 = this.read() << 8;
        int b2 = this.read() << 16;
        int b3 = this.read() << 24;
        int value = b0 | b1 | b2 | b3;
        return this.reverseByteOrder ? this.reverseInt(value) : value;
    }

    public short readLeShort() throws IOException {
        // The first byte fills the low 8 bits and the second is shifted into bits 8 to 15, so
        // bytes 0x34 then 0x12 give 0x1234.
        short low = (short) this.read();
        short high = (short) (this.read() << 8);
        short value = (short) (low | high);
        return this.reverseByteOrder ? this.reverseShort(value) : value;
    }

    public void setReverseByteOrder(boolean reverseByteOrder) {
        this.reverseByteOrder = reverseByteOrder;
    }
}
