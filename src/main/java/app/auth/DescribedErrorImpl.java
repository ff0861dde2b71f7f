/*
 * Carries a required description and cause, compares and hashes by those two fields against any
 * UserCanceledError2, and renders them between decoded text pieces. The constructor rejects null
 * arguments with decoded messages. invoke reaches the accessors, equality, hashing and toString
 * through action codes reduced by a seed-derived modulus.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class DescribedErrorImpl extends UserCanceledError2 {

  private final String descriptionText;
  private final Optional<Exception> causeOpt;

  /**
   * The description is checked first, so when both are null its message is the one thrown.
   */
  DescribedErrorImpl(final String description, final Optional<Exception> cause) {
    if (description == null) {
      throw new NullPointerException(StringDecoderF.decodeString("", (short) (KeyProviderB.getIntValue() ^ 22999), (short) (KeyProviderB.getIntValue() ^ 9764)));
    }
    this.descriptionText = description;
    if (cause == null) {
      // Decodes the obfuscated message text
      short key = (short) (KeyProviderB.getIntValue() ^ 1583);
      int[] chars = new int[10];
      EncodedStringReader reader = new EncodedStringReader("");
      int length = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharMapper mapper = CharMapper.forChar(codePoint);
        // Each char adds the key XORed with its position to the mapped value; at most 10 chars fit
        // in the buffer.
        chars[length] = mapper.toChar((key ^ length) + mapper.toValue(codePoint));
        length++;
      }
      throw new NullPointerException(new String(chars, 0, length));
    }
    this.causeOpt = cause;
  }

  @Override public String description() {
    return descriptionText;
  }

  @Override public Optional<Exception> cause() {
    return causeOpt;
  }

  /**
   * Only the prefix is decoded inline here; the separator and suffix come from ChecksumUtils and
   * StringDecoderG, each with its own seed-derived key.
   */
  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    // Decodes the obfuscated prefix text
    short prefixKey = (short) (ConfigValues.randomInt() ^ 19679);
    int[] prefixChars = new int[46];
    EncodedStringReader prefixReader = new EncodedStringReader("");
    int prefixLength = 0;
    while (prefixReader.hasNext()) {
      int codePoint = prefixReader.next();
      CharMapper mapper = CharMapper.forChar(codePoint);
      // Here the position is XORed into the key and the result subtracted, the reverse of the
      // additive form in the constructor.
      prefixChars[prefixLength] = mapper.toChar(mapper.toValue(codePoint) - (prefixKey ^ prefixLength));
      prefixLength++;
    }
    builder.append(new String(prefixChars, 0, prefixLength));
    builder.append(descriptionText);
    builder.append(ChecksumUtils.decodeString("", (short) (KeyProviderC.getSeedInt() ^ -17501)));
    builder.append(causeOpt);
    builder.append(StringDecoderG.decodeString("", (short) (KeyProviderB.getIntValue() ^ 4866)));
    return builder.toString();
  }

  /**
   * Any UserCanceledError2 with an equal description and cause is equal, including other
   * subclasses, which matches the hash built from the same fields.
   */
  @Override public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof UserCanceledError2) {
      MobileAuthenticationClientError that = (UserCanceledError2) object;
      return this.descriptionText.equals(that.description())
          && this.causeOpt.equals(that.cause());
    }
    return false;
  }

  @Override public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= descriptionText.hashCode();
    h$ *= 1000003;
    h$ ^= causeOpt.hashCode();
    return h$;
  }

  public Object invoke(int action, Object... args) {
    return dispatch(action, args);
  }

  // Routes an action code to the matching member
  private Object dispatch(int action, Object... args) {
    // Codes are matched only after reduction by the seed-derived modulus; a zero modulus would
    // throw ArithmeticException.
    action %= (SeedGenerator3.getSeed() ^ 0xed2504f1);
    if (action == 283) {
      return causeOpt;
    }
    if (action == 460) {
      return descriptionText;
    }
    if (action == 547) {
      // Action 547 mirrors equals and needs args to hold at least one element.
      Object other = args[0];
      boolean result = (other == this);
      if (!result) {
        if (other instanceof UserCanceledError2) {
          MobileAuthenticationClientError that = (UserCanceledError2) other;
          result = this.descriptionText.equals(that.description())
              && this.causeOpt.equals(that.cause());
        } else {
          result = false;
        }
      }
      return result;
    }
    if (action == 1168) {
      int h$ = 1;
      h$ *= 1000003;
      h$ ^= descriptionText.hashCode();
      h$ *= 1000003;
      h$ ^= causeOpt.hashCode();
      return h$;
    }
    if (action == 2190) {
      return toString();
    }
    // Unmatched codes yield null.
    return null;
  }

}
