/*
 * Parses an ELF file header from a stream. The constructor first checks the four identification
 * bytes, then reads the class, data-encoding and version bytes, and uses the first two to set the
 * stream's word size and byte order. It then reads the remaining header fields in file order. Each
 * field is read in one fixed sequence, so every read depends on the bytes consumed before it. A
 * mismatch in any of the leading checks throws an IOException instead of returning a partial
 * header.
 */
package app.auth;

import java.io.IOException;

public class ElfHeader {
   public final boolean is64Bit;
   public final boolean isBigEndian;
   public final byte identVersion;
   public final byte[] ident;
   public final short type;
   public final short machine;
   public final int flags;
   public final long entryPoint;
   public final long programHeaderOffset;
   public final long sectionHeaderOffset;
   public final int headerFlags;
   public final short headerSize;
   public final short programHeaderEntrySize;
   public final short programHeaderCount;
   public final short sectionHeaderEntrySize;
   public final short sectionHeaderCount;
   public final short sectionNameIndex;


   public ElfHeader(LittleEndianInputStream littleEndianInputStream) throws IOException {
      // Consumes the first four bytes whether or not they match, so the reads below begin at the
      // class byte.
      if (!ElfHeader.isElfMagic(littleEndianInputStream)) {
         // The message is built by shifting each code point of an encoded literal by the key XORed
         // with its index; only the low 16 bits of the key survive the short cast.
         short key = (short)(SeedGenerator3.getSeed() ^ 0x708F);
         int[] chars = new int[15];
         CodePointIterator iterator = new CodePointIterator("");
         int length = 0;
         while (iterator.hasNext()) {
            int codePoint = iterator.nextChar();
            StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
            chars[length] = encoding.encode((key ^ length) + encoding.decode(codePoint));
            length++;
         }
         String message = new String(chars, 0, length);
         throw new IOException(message);
      }
      this.is64Bit = littleEndianInputStream.readLeByte() == 2;
      // Set before any address-sized read, so the later long-format reads follow the file's class
      // rather than the stream's default.
      littleEndianInputStream.setLongFormat(this.is64Bit);
      this.isBigEndian = littleEndianInputStream.readLeByte() == 2;
      // Byte order must be fixed here, before the first multi-byte field is read.
      littleEndianInputStream.setReverseByteOrder(this.isBigEndian);
      // Only version 1 is accepted; any other value aborts parsing.
      if (littleEndianInputStream.readLeByte() != 1) {
         short key = (short)(KeyProviderE.getSeedHash() ^ 0x69DE);
         short step = (short)(KeyProviderE.getSeedHash() ^ 0x6D2);
         int[] chars = new int[23];
         CodePointIterator iterator = new CodePointIterator("");
         int length = 0;
         while (iterator.hasNext()) {
            int codePoint = iterator.nextChar();
            StringEncodingType encoding = StringEncodingType.forCodePoint(codePoint);
            chars[length] = encoding.encode((length * step ^ key) + encoding.decode(codePoint));
            length++;
         }
         String message = new String(chars, 0, length);
         throw new IOException(message);
      }
      this.identVersion = littleEndianInputStream.readLeByte();
      this.ident = littleEndianInputStream.readBytes(8);
      this.type = littleEndianInputStream.readLeShort();
      this.machine = littleEndianInputStream.readLeShort();
      this.flags = littleEndianInputStream.readLeInt();
      this.entryPoint = littleEndianInputStream.readLeLong();
      this.programHeaderOffset = littleEndianInputStream.readLeLong();
      this.sectionHeaderOffset = littleEndianInputStream.readLeLong();
      this.headerFlags = littleEndianInputStream.readLeInt();
      this.headerSize = littleEndianInputStream.readLeShort();
      this.programHeaderEntrySize = littleEndianInputStream.readLeShort();
      this.programHeaderCount = littleEndianInputStream.readLeShort();
      this.sectionHeaderEntrySize = littleEndianInputStream.readLeShort();
      this.sectionHeaderCount = littleEndianInputStream.readLeShort();
      this.sectionNameIndex = littleEndianInputStream.readLeShort();
   }

   private static boolean isElfMagic(LittleEndianInputStream littleEndianInputStream) throws IOException {
      byte[] magic = new byte[4];
      // A short read means the stream ended early, which counts as no match rather than as an
      // error.
      if (littleEndianInputStream.read(magic) != 4) {
         return false;
      }
      return magic[0] == (SeedGenerator3.getSeed() ^ 0xED250D4B) && magic[1] == 69 && magic[2] == 76 && magic[SeedGenerator2.getIntValue() ^ 0x31F13460] == 70;
   }
}
