/*
 * Immutable pair of a boolean flag and an optional FidoException payload, exposed as a
 * SessionSource. isValid, getSessionData, equals, hashCode and toString each send a fixed code to
 * the private dispatcher. Its cases read a field or compute the value, and unmatched indices go to
 * the superclass dispatcher.
 */
package app.auth;

final class FlagAndPayload extends SessionSource {
  private final boolean flag;
  private final FidoException payload;

  FlagAndPayload(boolean flag, FidoException payload) {
    this.flag = flag;
    this.payload = payload;
  }

  @Override
  boolean isValid() {
    return (Boolean) dispatch75(142560);
  }

  @Override
  public boolean equals(Object o) {
    return (Boolean) dispatch75(23056, o);
  }

  // Routes each call by its code reduced modulo the runtime seed.
  private Object dispatch75(int code, Object... args) {
    int index = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    switch (index) {
      case 547: {
        Object other = args[0];
        if (other == this) {
          return true;
        }
        if (other instanceof SessionSource) {
          SessionSource that = (SessionSource) other;
          // Matches any SessionSource by its isValid and getSessionData results. The payload check
          // is null-safe, so two null payloads are equal.
          return (this.flag == that.isValid())
            && (this.payload == null ? that.getSessionData() == null : this.payload.equals(that.getSessionData()));
        }
        return false;
      }

      case 2: {
        return this.payload;
      }

      case 2190: {
        StringBuilder sb = new StringBuilder()
            .append(StringDecryptor.decodeWithKey("", (short) (SeedGenerator2.getIntValue() ^ 0x4efe)))
            .append(this.flag);
        short key = (short) (RandomSource.nextInt2() ^ 0x50df);
        int[] chars = new int[27];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
          int c = cursor.nextChar();
          CharCodec charCodec = CharCodec.forCode(c);
          // Each embedded character is shifted down by twice the key plus its position, so the
          // third character (length 2) moves down by key+key+2. The buffer holds 27 characters.
          chars[length] = charCodec.decodeChar(charCodec.encodeChar(c) - (key + key + length));
          length++;
        }
        return sb.append(new String(chars, 0, length)).append(this.payload)
            .append(StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator3.getSeed() ^ 0xab1),
                (short) (SeedGenerator3.getSeed() ^ 0x6845))).toString();
      }

      case 1168: {
        int h$ = 1;
        h$ *= 1000003;
        // Uses 1231 for true and 1237 for false, the same constants as Boolean.hashCode. With flag
        // false and a null payload the result is (1000003 ^ 1237) * 1000003.
        h$ ^= this.flag ? 1231 : 1237;
        h$ *= 1000003;
        h$ ^= (this.payload == null) ? 0 : this.payload.hashCode();
        return h$;
      }

      case 3: {
        return this.flag;
      }

    }
    return super.dispatch(index, args);
  }

  @Override
  public int hashCode() {
    return (Integer) dispatch75(118715);
  }

  @Override
  public String toString() {
    return (String) dispatch75(89725);
  }

  @Override
  public Object dispatch(int code, Object... args) {
    return dispatch75(code, args);
  }

  @Override
  FidoException getSessionData() {
    return (FidoException) dispatch75(97541);
  }

}
