/*
 * Byte-array stream that assembles 16-, 32- and 64-bit values from bytes read least significant
 * first, and reverses their byte order afterwards when swapBytes is set. readUnsignedValue picks a
 * 64-bit read or a zero-extended 32-bit read depending on longMode.
 */
package app.auth;

import java.io.ByteArrayInputStream;
import java.io.IOException;

public class EndianInputStream extends ByteArrayInputStream  {
    private boolean swapBytes;
    private boolean longMode;

    public EndianInputStream(byte[] b, boolean longMode, boolean swapBytes) {
        super(b);
        this.longMode = longMode;
        this.swapBytes = swapBytes;
    }

    private short reverseShort(short s) {
        s = (short) (s << 8 | s >>> 8 & 255);
        return s;
    }

    private int reverseInt(int i) {
        i = reverseShort((short) i) << 16 | reverseShort((short) (i >>> 16)) & (SeedGenerator2.getIntValue() ^ 0x31f1cb9c);
        return i;
    }

    private long reverseLong(long l) {
        l = (long) reverseInt((int) l) << 32 | (long) reverseInt((int) (l >>> 32));
        return l;
    }

    public short readShort() throws IOException {
        // Example: bytes 0x01 0x02 give 0x0201 (513); with swapBytes set the result is 0x0102
        // (258). Past the end, read() returns -1, which is combined as is.
        short s = (short) (this.read() | this.read() << 8);
        return swapBytes ? reverseShort(s) : s;
    }

    public int readInt() throws IOException {
        int i;
        i = this.read() | this.read() << 8 | this.read() << 16 | this.read() << 24;

        return swapBytes ? reverseInt(i) : i;
    }

    public long readLong() throws IOException {
        long l, low, high;

        low = this.read() | this.read() << 8 | this.read() << 16 | this.read() << 24;
        high = this.read() | this.read() << 8 | this.read() << 16 | this.read() << 24;
        l = high << 32 | (low & (ConstantsA.getLongValue() ^ 0xaf172c7f457ce09eL));

        return swapBytes ? reverseLong(l) : l;

    }

    public long readUnsignedValue() throws IOException {
        // In 32-bit mode the int is masked with 0xffffffffL so a set high bit still yields a
        // positive long; for example 0xFFFFFFFF becomes 4294967295 rather than -1.
        return this.longMode ? this.readLong() : (long) this.readInt() & 0xffffffffL;
    }

    public byte readByte() throws IOException {
        return (byte) this.read();
    }

    /**
     * @return the longMode
     */
    public boolean isLongMode() {
        return longMode;
    }
}
