/*
 * Immutable set of prompt texts: a title, a cancel button label and an optional description
 * message, exposed as BiometricPromptOptionsBase. Accessors, equals, hashCode and toString all
 * send fixed codes to one private dispatcher that reduces them by a runtime seed. Its cases return
 * a field or compute the value, and other indices go to the superclass dispatcher.
 */
package app.auth;

final class PromptTexts extends BiometricPromptOptionsBase {

  private final String title;
  private final String cancelButtonText;
  private final String message;

  /**
   * Nothing is checked here, but equals and hashCode call methods on title and cancelButtonText
   * directly, so those two must not be null; message may be null.
   */
  PromptTexts(String title, String cancelButtonText, String message) {
    this.title = title;
    this.cancelButtonText = cancelButtonText;
    this.message = message;
  }

  @Override
  public String title() {
    return (String) dispatch2(54689);
  }

  @Override
  public String cancelButtonText() {
    return (String) dispatch2(145336);
  }

  @Override
  String descriptionText() {
    return (String) dispatch2(245099);
  }

  @Override
  public boolean equals(Object o) {
    return (Boolean) dispatch2(50567, o);
  }

  // Routes each call by its code reduced modulo the runtime seed.
  private Object dispatch2(int code, Object... args) {
    int index = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    switch (index) {
      case 547: {
        Object other = args[0];
        if (other == this) {
          return true;
        }
        if (other instanceof BiometricPromptOptionsBase) {
          BiometricPromptOptionsBase that = (BiometricPromptOptionsBase) other;
          // Compares with any BiometricPromptOptionsBase through its accessors. Only the
          // description is compared null-safely, since title and cancel text are required.
          return (this.title.equals(that.title()))
            && (this.cancelButtonText.equals(that.cancelButtonText()))
            && (this.message == null ? that.descriptionText() == null : this.message.equals(that.descriptionText()));
        }
        return false;
      }

      case 278: {
        return this.cancelButtonText;
      }

      case 1168: {
        // Mixes title, cancel text and message in the same order that equals compares them, with a
        // null message counted as 0, so equal objects hash alike.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.title.hashCode();
        h$ *= 1000003;
        h$ ^= this.cancelButtonText.hashCode();
        h$ *= 1000003;
        h$ ^= (this.message == null) ? 0 : this.message.hashCode();
        return h$;
      }

      case 1: {
        return this.message;
      }

      case 2190: {
        StringBuilder sb = new StringBuilder()
            .append(DecodingHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x69f5)))
            .append(this.title);
        short key = (short) (SeedSource.getSeed() ^ 0xffffe7ce);
        int[] chars = new int[19];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
          int c = cursor.nextChar();
          CharCodec charCodec = CharCodec.forCode(c);
          // Each embedded character is shifted up by the key plus its position, so the fifth
          // character (length 4) moves up by key+4. The buffer holds 19 characters, and the
          // decoded text goes between the title and the cancel text.
          chars[length] = charCodec.decodeChar(key + length + charCodec.encodeChar(c));
          length++;
        }
        return sb.append(new String(chars, 0, length)).append(this.cancelButtonText)
            .append(DualKeyDecoder.decode("",
                (short) (RandomSource.nextInt2() ^ 0x6d87), (short) (RandomSource.nextInt2() ^ 0x3b2d)))
            .append(this.message)
            .append(KeyedDecoder.decode("", (short) (SeedSource.getSeed() ^ 0xffff8cd7))).toString();
      }

      case 2168: {
        return this.title;
      }

    }
    return super.dispatch(index, args);
  }

  @Override
  public int hashCode() {
    return (Integer) dispatch2(173737);
  }

  @Override
  public String toString() {
    return (String) dispatch2(9693);
  }

  @Override
  public Object dispatch(int code, Object... args) {
    return dispatch2(code, args);
  }

}
