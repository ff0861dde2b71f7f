/*
 * Abstract value built from two longs, getHigh and getLow, that converts to and from a DATA-tagged
 * TlvNode. getConfig joins the byte forms of both longs and wraps them in a TLV node. parse checks
 * the node's tag and length, reads two 4-byte halves and builds the result through the
 * TimeoutConfig returned by getSettings. A keyed dispatcher chooses each branch by the remainder
 * of a fixed key, and checked exceptions leave the static dispatcher unchanged through rethrow.
 */
package app.auth;

import java.util.Arrays;

public abstract class Fingerprint implements ConfigProvider {
  protected Fingerprint() {
  }

  /**
   * Casting to the generic T lets a checked Throwable be thrown without a throws clause; the
   * declared return type only lets callers write throw rethrow(t).
   */
  private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(Throwable paramThrowable)
          throws T {
    throw (T)paramThrowable;
  }

  private Object dispatchBytes(int key, Object... args) {
    switch (key % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 2494:
        byte[] longToBytes = ByteUtils.longToBytes(this.getHigh());
        byte[] longToBytes2 = ByteUtils.longToBytes(this.getLow());
        // The copy is sized for both arrays, so the high bytes come first and the low bytes then
        // fill the tail.
        byte[] target = Arrays.copyOf(longToBytes, longToBytes.length + longToBytes2.length);
        System.arraycopy(longToBytes2, 0, target, longToBytes.length, longToBytes2.length);
        try {
          return TlvNode.deserialize(FieldTag.DATA, target);
        } catch (AuthClientException2 exception) {
          // A TLV encoding failure is wrapped as unchecked because getConfig declares no checked
          // exception.
          throw new IllegalStateException(exception);
        }
    }
    return null;
  }

  public static Object dispatchCreate(int key, Object... args) {
    try {
      switch (key % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
        case 5:
          return new PairBuilder();
        case 6:
          final TlvNode tlvNode = (TlvNode) args[0];
          tlvNode.checkType(FieldTag.DATA);
          final byte[] value = tlvNode.getValue();
          // Any length other than 8, for example 6 or 9, is logged and rejected as MALFORMED_DATA,
          // with the actual length appended to the message.
          if (value.length != 8) {
            StringBuilder builder = new StringBuilder();
            short base = (short) (SeedGenerator2.getIntValue() ^ 0x3a20);
            int[] codes = new int[79];
            CodePointScanner scanner = new CodePointScanner("");
            int count = 0;
            while (scanner.hasNext()) {
              int codePoint = scanner.nextCodePoint();
              GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
              int ordinal = codec.toOrdinal(codePoint);
              codes[count] = codec.fromOrdinal(
                      (KeyTable.KEYS[count % KeyTable.KEYS.length] ^ base + base + count) + ordinal);
              count++;
            }
            StringBuilder withLength = builder.append(new String(codes, 0, count)).append(tlvNode.getValue().length);
            short offset = (short) (RandomSource.nextInt2() ^ 0x60e8);
            short shift = (short) (RandomSource.nextInt2() ^ 0x3a0c);
            int[] suffixCodes = new int[2];
            CodePointScanner suffixScanner = new CodePointScanner("");
            int suffixCount = 0;
            while (suffixScanner.hasNext()) {
              int codePoint = suffixScanner.nextCodePoint();
              GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
              suffixCodes[suffixCount] = codec.fromOrdinal(offset + suffixCount + codec.toOrdinal(codePoint) - shift);
              suffixCount++;
            }
            String message = withLength.append(new String(suffixCodes, 0, suffixCount)).toString();
            Logger.info(Fingerprint.algorithmName, message);
            throw new AuthClientException2(ErrorCode.MALFORMED_DATA, message);
          }
          // Bytes 0 to 3 give the high value and bytes 4 to 7 the low value, each read by
          // bytesToIntLe and widened to long.
          long high = ByteUtils.bytesToIntLe(Arrays.copyOfRange(value, 0, 4));
          long low = ByteUtils.bytesToIntLe(Arrays.copyOfRange(value, 4, 8));
          // The high value becomes the connect timeout and the low value the read timeout of the
          // built result.
          return Fingerprint.getSettings().withConnectTimeout(high).withReadTimeout(low).build();
      }
      return null;
    }
    catch (Throwable t) {
      // Rethrowing the same Throwable keeps AuthClientException2 a checked exception for parse's
      // callers instead of wrapping it.
      throw rethrow(t);
    }
  }

  public static Fingerprint parse(TlvNode tlvNode) throws AuthClientException2 {
    return (Fingerprint) dispatchCreate(40022,
                                        tlvNode);
  }

  public Object dispatch(int key, Object... args) {
    return dispatchBytes(key, args);
  }

  public abstract long getHigh();
  public abstract long getLow();

  public static TimeoutConfig getSettings() {
    return (TimeoutConfig) dispatchCreate(220093);
  }

  @Override
  public TlvNode getConfig() {
    return (TlvNode) dispatchBytes(232586);
  }
  /**
   * Log tag used when malformed data is reported, filled in by the static block below.
   */
  private static String algorithmName = "";
  static {
    short base = (short) (SeedGenerator3.getSeed() ^ 0x1172);
    short offset = (short) (SeedGenerator3.getSeed() ^ 0x1654);
    int[] codes = new int[20];
    CodePointScanner scanner = new CodePointScanner("");
    int count = 0;
    while (scanner.hasNext()) {
      int codePoint = scanner.nextCodePoint();
      GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
      codes[count] = codec.fromOrdinal(codec.toOrdinal(codePoint) - (base + count) + offset);
      count++;
    }
    Fingerprint.algorithmName = new String(codes, 0, count);
  }
}
