/*
 * Immutable holder implementing TlvPayload for an integer, three byte arrays and a flag, each
 * returned unchanged by a getter: key as getVersion, salt as getPayload, iv as getKeyData, mac as
 * getHeader and flag as isEnabled. equals and hashCode compare the arrays by content rather than
 * by reference. toString interleaves runtime-built text with the values, printing arrays through
 * Arrays.toString, and invoke routes integer codes to these methods, passing unmatched ones to the
 * TlvPayload parent.
 */
package app.auth;

import java.util.Arrays;

final class KeyMaterial3 extends TlvPayload {
  private final int key;
  private final byte[] salt;
  private final byte[] iv;
  private final byte[] mac;
  private final boolean flag;

  /**
   * The arrays are stored without copying, so the caller and anyone using a getter share the same
   * bytes; changing them later changes equals and hashCode results.
   */
  KeyMaterial3(int key, byte[] salt, byte[] iv, byte[] mac, boolean flag) {
    this.key = key;
    this.salt = salt;
    this.iv = iv;
    this.mac = mac;
    this.flag = flag;
  }

  @Override // app.auth.TlvPayload
  public int getVersion() {
    return this.key;
  }

  @Override // app.auth.TlvPayload
  byte[] getPayload() {
    return this.salt;
  }

  @Override // app.auth.TlvPayload
  public byte[] getKeyData() {
    return this.iv;
  }

  @Override // app.auth.TlvPayload
  byte[] getHeader() {
    return this.mac;
  }

  @Override // app.auth.TlvPayload
  public boolean isEnabled() {
    return this.flag;
  }

  @Override
  public boolean equals(Object obj) {
    // For another KeyMaterial3 the arrays are read from its fields directly, for other TlvPayload
    // types through the getters. Arrays.equals treats two null arrays as equal and null against
    // non-null as unequal, so null arrays do not throw here.
    return obj == this || ((
        (obj instanceof TlvPayload) &&
        this.key == ((TlvPayload) obj).getVersion()) &&
        Arrays.equals(this.salt, (obj instanceof KeyMaterial3) ? ((KeyMaterial3) obj).salt : ((TlvPayload) obj).getPayload()) &&
        Arrays.equals(this.iv, (obj instanceof KeyMaterial3) ? ((KeyMaterial3) obj).iv : ((TlvPayload) obj).getKeyData()) &&
        Arrays.equals(this.mac, (obj instanceof KeyMaterial3) ? ((KeyMaterial3) obj).mac : ((TlvPayload) obj).getHeader()) &&
        this.flag == ((TlvPayload) obj).isEnabled());
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode gives 0 for a null array and hashes contents otherwise, so arrays with equal
    // contents hash alike; the flag adds 1231 for true and 1237 for false, the same values
    // Boolean.hashCode uses.
    return ((((((((this.key ^ 1000003) * 1000003) ^ Arrays.hashCode(this.salt)) * 1000003) ^ Arrays.hashCode(this.iv)) * 1000003) ^ Arrays.hashCode(this.mac)) * 1000003) ^ (this.flag ? 1231 : 1237);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    short seed = (short) (EntropySource.randomInt() ^ 0xffffbcbe);
    int[] codes = new int[37];
    CharCursor cursor = new CharCursor("");
    int count = 0;
    while (cursor.hasNext()) {
      int ch = cursor.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      // The encoded value is lowered by seed + count, so the shift grows by one per position;
      // codes holds at most 37 characters.
      codes[count] = codec.decodeChar(codec.encodeChar(ch) - (seed + count));
      count++;
    }
    StringBuilder sb2 = sb.append(new String(codes, 0, count)).append(this.key);
    short seed2 = (short) (SeedGenerator2.getIntValue() ^ 0x5fc7);
    int[] codes2 = new int[16];
    CharCursor cursor2 = new CharCursor("");
    int count2 = 0;
    while (cursor2.hasNext()) {
      int ch = cursor2.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      codes2[count2] = codec.decodeChar(seed2 + count2 + codec.encodeChar(ch));
      count2++;
    }
    // Arrays.toString prints salt and iv as bracketed lists of signed bytes, or as null, with a
    // TextDecoder segment between them.
    StringBuilder sb3 = sb2.append(new String(codes2, 0, count2)).append(Arrays.toString(this.salt))
        .append(TextDecoder.decode("", (short) (IntPool.getSeedValue() ^ 0xffff8446),
            (short) (IntPool.getSeedValue() ^ 0xffffa67e))).append(Arrays.toString(this.iv));
    short seed3 = (short) (SeedGenerator.getSeedInt() ^ 0x6ee5);
    int[] codes3 = new int[24];
    CharCursor cursor3 = new CharCursor("");
    int count3 = 0;
    while (cursor3.hasNext()) {
      int ch = cursor3.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      // Here the offset is twice seed3 plus the position, added rather than subtracted.
      codes3[count3] = codec.decodeChar(seed3 + seed3 + count3 + codec.encodeChar(ch));
      count3++;
    }
    StringBuilder sb4 = sb3.append(new String(codes3, 0, count3)).append(Arrays.toString(this.mac));
    short seed4 = (short) (SeedGenerator.getSeedInt() ^ 0x6943);
    int[] codes4 = new int[30];
    CharCursor cursor4 = new CharCursor("");
    int count4 = 0;
    while (cursor4.hasNext()) {
      int ch = cursor4.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      // The subtracted offset is three times seed4 plus the position.
      codes4[count4] = codec.decodeChar(codec.encodeChar(ch) - (seed4 + seed4 + seed4 + count4));
      count4++;
    }
    return sb4.append(new String(codes4, 0, count4)).append(this.flag)
        .append(StringDecoder.decodeWithKey("", (short) (SeedGenerator3.getSeed() ^ 0x6a3))).toString();
  }

  // Dispatches by code to the accessors and Object methods; other codes go to the parent.
  @Override
  public Object invoke(int code, Object... args) {
    // The remainder, not the original code, goes to super.invoke, so the parent receives an
    // already reduced value; zero and negative codes also fall through to the parent. The equals
    // case reads args[0].
    int index = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    switch (index) {
      case 2:
        return getVersion();
      case 3:
        return getPayload();
      case 4:
        return getHeader();
      case 6:
        return getKeyData();
      case 8:
        return isEnabled();
      case 547:
        return equals(args[0]);
      case 1168:
        return hashCode();
      case 2190:
        return toString();
      default:
        return super.invoke(index, args);
    }
  }
}
