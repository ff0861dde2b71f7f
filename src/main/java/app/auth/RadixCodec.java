/*
 * Maps code points 128 to 2047 onto 1 to 1920 and back, with 0 fixed, so that shifted values wrap
 * within the same range.
 */
package app.auth;

public final class RadixCodec extends CharCodec {
  private static final int OFFSET = 127;
  private static final int LIMIT = 2048;
  private static final int MODULUS = LIMIT - OFFSET;

  @Override
  public boolean isValid(int ch) {
    return ch >= 0 && (ch <= 0 || ch > OFFSET) && ch < LIMIT;
  }

  @Override
  public int decodeChar(int ch) {
    // Example: 200 encodes to 73; adding 5 gives 78, which decodes to 205. A value of -1 wraps to
    // 1920 and decodes to 2047, while 1921 reduces to 0 and decodes to 0.
    int r = ch % MODULUS;
    if (r == 0) {
      return 0;
    }
    return (r < 0 ? r + MODULUS : r) + OFFSET;
  }

  @Override
  public int encodeChar(int ch) {
    return ch == 0 ? 0 : ch - OFFSET;
  }

  @Override
  public int getKey() {
    return MODULUS;
  }
}
