/*
 * Wraps RandomAccessFile with a read-ahead byte buffer so that single-byte and small reads are
 * served from memory instead of the file. The class keeps its own logical filePointer plus a
 * window described by bufferStart and bufferLength. Each read checks whether the requested bytes
 * fall inside that window and calls fillBuffer to reload it from the logical position when they do
 * not. seek moves both the underlying file and the logical pointer, and close drops the buffer,
 * which isOpen then reports as closed.
 */
package app.auth;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

public class BufferedRandomAccessFile
  extends RandomAccessFile
{
  private static final int BUFFER_SIZE = 8192;
  private byte[] buffer;
  /**
   * Starts at -1 so the window holds nothing until the first fill; after a fill it holds the count
   * from super.read, which is -1 at end of file.
   */
  private int bufferLength = -1;
  /**
   * Offset of filePointer inside the buffer; seek can leave it negative or past bufferLength, and
   * the reads treat that as a miss and refill.
   */
  private long bufferPos;
  private long bufferStart;
  private long filePointer;
  
  public BufferedRandomAccessFile(File file)
    throws FileNotFoundException
  {
    // The size comes from a computed value, and the other constructor throws if that value is not
    // positive.
    this(file, RandomSource.nextInt2() ^ 0xEFE47C90);
  }
  
  public BufferedRandomAccessFile(File file, int bufferSize)
    throws FileNotFoundException
  {
    super(file, CipherHelper.decodeString("", (short)(EntropySource.randomInt() ^ 0x57FC), (short)(EntropySource.randomInt() ^ 0x47BD)));
    // Only a positive size allocates the buffer; otherwise an IllegalArgumentException is thrown
    // with a message built from encoded text.
    if (bufferSize > 0)
    {
      this.buffer = new byte[bufferSize];
      return;
    }
    short key = (short)(RandomSource.nextInt2() ^ 0xEFE40254 ^ SeedGenerator2.getIntValue());
    int[] codes = new int[16];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext())
    {
      int ch = cursor.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      codes[i] = codec.decodeChar(codec.encodeChar(ch) - (key ^ i));
      i += 1;
    }
    throw new IllegalArgumentException(new String(codes, 0, i));
  }
  
  private void fillBuffer()
    throws IOException
  {
    // Moves the underlying file back to the logical position first, because an earlier fill or a
    // direct read leaves it further ahead.
    seek(this.filePointer);
    byte[] data = this.buffer;
    this.bufferLength = super.read(data, 0, data.length);
    this.bufferStart = this.filePointer;
    this.bufferPos = 0L;
  }
  
  @Override
  public void close()
    throws IOException
  {
    super.close();
    // Nulling the buffer is what isOpen checks, so every read fails after this point.
    this.buffer = null;
  }
  
  @Override
  public long getFilePointer()
    throws IOException
  {
    // Reports the logical position rather than the underlying one, which runs ahead by up to a
    // full buffer after a fill.
    return this.filePointer;
  }
  
  @Override
  public int read()
    throws IOException
  {
    if (!isOpen()) {
      throw new IOException(ChecksumUtils.decodeString("", (short)(StateMixer.getSeedHash() ^ 0x32B8D567 ^ SeedGenerator.getSeedInt())));
    }
    // Refill when the position lies outside the buffered window
    if ((this.bufferPos < 0L) || (this.bufferPos >= this.bufferLength)
        || (this.filePointer < this.bufferStart) || (this.filePointer >= this.bufferStart + this.bufferLength)) {
      fillBuffer();
    }
    if (this.bufferLength > 0)
    {
      byte[] data = this.buffer;
      long pos = this.bufferPos;
      // Masking gives 0..255, so a stored byte of -1 is not mistaken for the end-of-file result.
      int value = data[(int)pos] & 0xFF;
      this.filePointer += 1L;
      this.bufferPos = pos + 1L;
      return value;
    }
    // A bufferLength of 0 or -1 after the fill means there are no bytes left to return.
    return -1;
  }
  
  @Override
  public int read(byte[] bytes)
    throws IOException
  {
    return read(bytes, 0, bytes.length);
  }
  
  @Override
  public int read(byte[] bytes, int offset, int length)
    throws IOException
  {
    if (isOpen())
    {
      if (this.bufferLength == (EntropySource.randomInt() ^ 0xCC9D9334)) {
        fillBuffer();
      }
      // The test uses the current window length, not BUFFER_SIZE: with a full 8192-byte window, a
      // 10000-byte request bypasses the buffer and advances filePointer by whatever super.read
      // returned.
      if (length > this.bufferLength)
      {
        // Requests larger than the buffer go straight to the file
        seek(this.filePointer);
        length = super.read(bytes, offset, length);
        if (length > 0) {
          this.filePointer += length;
        }
        return length;
      }
      if ((this.bufferPos < 0L) || (this.bufferPos + length - 1L >= this.bufferLength)
          || (this.filePointer < this.bufferStart) || (this.filePointer + length - 1L >= this.bufferStart + this.bufferLength)) {
        fillBuffer();
      }
      if (this.bufferLength > 0)
      {
        // Clamps the copy to the bytes left in the window; for example, a 20-byte request after a
        // refill that got only 15 bytes near end of file returns 15.
        length = (int)Math.min(length, this.bufferLength - this.bufferPos);
        System.arraycopy(this.buffer, (int)this.bufferPos, bytes, offset, length);
        this.filePointer += length;
        this.bufferPos += length;
        return length;
      }
      return -1;
    }
    // When closed, throws an IOException whose message is built from encoded text.
    short key = (short)(SeedGenerator2.getIntValue() ^ 0x31F13FEE ^ StateMixer.getSeedHash());
    int[] codes = new int[26];
    CharCursor cursor = new CharCursor("");
    int i = 0;
    while (cursor.hasNext())
    {
      int ch = cursor.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      codes[i] = codec.decodeChar(key + key + key + i + codec.encodeChar(ch));
      i += 1;
    }
    throw new IOException(new String(codes, 0, i));
  }
  
  @Override
  public void seek(long position)
    throws IOException
  {
    super.seek(position);
    this.filePointer = position;
    // Keeps the buffer reusable after a seek inside the window: with bufferStart 4096, seeking to
    // 5000 gives bufferPos 904, while a seek outside makes the next read refill.
    this.bufferPos = (position - this.bufferStart);
  }
  
  public boolean isOpen()
  {
    return this.buffer != null;
  }
}
