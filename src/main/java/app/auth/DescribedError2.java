/*
 * Holds a required description and cause and gives them value semantics: equality and hashing by
 * those two fields against any NameAlreadyExistsError. The constructor rejects each null with a
 * decoded message, and toString joins decoded text pieces around the fields. invoke reaches the
 * same members through numeric action codes, which dispatch reduces by a seed-derived modulus
 * before matching.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class DescribedError2 extends NameAlreadyExistsError {

  private final String descriptionText;
  private final Optional<Exception> causeOpt;

  /**
   * A null description throws before the cause is examined, so when both are null the first check
   * decides the message.
   */
  DescribedError2(final String description, final Optional<Exception> cause) {
    if (description == null) {
      throw new NullPointerException(StringDecoderG.decodeString("", (short) (KeyProviderB.getIntValue() ^ 10457)));
    }
    this.descriptionText = description;
    if (cause == null) {
      // Decodes the obfuscated message text
      short key = (short) (KeyProviderE.getSeedHash() ^ 1642);
      int[] chars = new int[10];
      EncodedStringReader reader = new EncodedStringReader("");
      int length = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        CharMapper mapper = CharMapper.forChar(codePoint);
        // Java binds + tighter than ^, so each char subtracts TABLE[i] ^ (key + length); the
        // buffer holds at most 10 code points before the index overflows.
        chars[length] = mapper.toChar(mapper.toValue(codePoint) - (DecodeKeys.TABLE[length % DecodeKeys.TABLE.length] ^ key + length));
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
   * Text is built in the order prefix, description, separator, cause (rendered by Optional's own
   * toString), suffix, and each piece is decoded with its own key just before it is appended.
   */
  @Override public String toString() {
    StringBuilder builder = new StringBuilder();
    // Decodes the obfuscated text parts around the field values
    short prefixKey = (short) (KeyProviderD.getKeyWord() ^ 2771);
    int[] prefixChars = new int[37];
    EncodedStringReader prefixReader = new EncodedStringReader("");
    int prefixLength = 0;
    while (prefixReader.hasNext()) {
      int codePoint = prefixReader.next();
      CharMapper mapper = CharMapper.forChar(codePoint);
      prefixChars[prefixLength] = mapper.toChar(mapper.toValue(codePoint) - (prefixKey + prefixLength));
      prefixLength++;
    }
    builder.append(new String(prefixChars, 0, prefixLength));
    builder.append(descriptionText);
    short separatorKey = (short) (KeyProviderE.getSeedHash() ^ 22249);
    int[] separatorChars = new int[8];
    EncodedStringReader separatorReader = new EncodedStringReader("");
    int separatorLength = 0;
    while (separatorReader.hasNext()) {
      int codePoint = separatorReader.next();
      CharMapper mapper = CharMapper.forChar(codePoint);
      // Unlike the prefix, this piece adds the key and position to the mapped value instead of
      // subtracting them.
      separatorChars[separatorLength] = mapper.toChar(separatorKey + separatorLength + mapper.toValue(codePoint));
      separatorLength++;
    }
    builder.append(new String(separatorChars, 0, separatorLength));
    builder.append(causeOpt);
    short suffixKey = (short) (KeyProviderE.getSeedHash() ^ 25554);
    short suffixOffset = (short) (KeyProviderE.getSeedHash() ^ 11128);
    int[] suffixChars = new int[1];
    EncodedStringReader suffixReader = new EncodedStringReader("");
    int suffixLength = 0;
    while (suffixReader.hasNext()) {
      int codePoint = suffixReader.next();
      CharMapper mapper = CharMapper.forChar(codePoint);
      // The suffix subtracts both the position-shifted key and a second seed-derived offset.
      suffixChars[suffixLength] = mapper.toChar(mapper.toValue(codePoint) - (suffixKey + suffixLength) - suffixOffset);
      suffixLength++;
    }
    builder.append(new String(suffixChars, 0, suffixLength));
    return builder.toString();
  }

  /**
   * Any NameAlreadyExistsError counts, not just this class, and it is compared through its
   * description() and cause(), so other subclasses with equal fields are equal.
   */
  @Override public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof NameAlreadyExistsError) {
      MobileAuthenticationClientError that = (NameAlreadyExistsError) object;
      return this.descriptionText.equals(that.description())
          && this.causeOpt.equals(that.cause());
    }
    return false;
  }

  /**
   * Multiply-then-XOR over the same two fields that equals compares keeps equal objects at equal
   * hashes; from 1 it becomes 1000003, is XORed with the description hash, multiplied again with
   * int wraparound, then XORed with the cause hash.
   */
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
    // Callers' codes are compared only after this reduction; % keeps a negative action negative,
    // and a zero modulus would throw ArithmeticException.
    action %= (SeedGenerator3.getSeed() ^ 0xed2504f1);
    if (action == 283) {
      return causeOpt;
    }
    if (action == 460) {
      return descriptionText;
    }
    if (action == 547) {
      // Action 547 repeats equals on args[0], so args must hold at least one element.
      Object other = args[0];
      boolean result = (other == this);
      if (!result) {
        if (other instanceof NameAlreadyExistsError) {
          MobileAuthenticationClientError that = (NameAlreadyExistsError) other;
          result = this.descriptionText.equals(that.description())
              && this.causeOpt.equals(that.cause());
        } else {
          result = false;
        }
      }
      return result;
    }
    // Action 1168 repeats hashCode step for step, so both routes give the same value.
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
    // Codes that match no branch return null rather than throwing.
    return null;
  }

}
