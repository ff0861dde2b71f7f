/*
 * Holds a FIDO operation error as an immutable value: a description, a FidoErrorCode and an
 * optional causing exception, exposed through the ClockSkewErrorBase accessors. toString joins
 * four labels, each rebuilt at runtime from code points, with the three field values. equals and
 * hashCode both use all three fields, so two instances with the same values compare equal and hash
 * alike.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class OperationError3 extends ClockSkewErrorBase {

  private final String description;

  private final FidoErrorCode errorCode;

  /**
   * May be null, and equals and hashCode handle a null exception as a separate case. description
   * and errorCode are dereferenced there without a null check.
   */
  private final Exception exception;

  OperationError3(String description, FidoErrorCode errorCode, Exception exception) {
    this.description = description;
    this.errorCode = errorCode;
    this.exception = exception;
  }

  /**
   * Description of the error.
   */
  @Override
  public String description() {
    return description;
  }

  /**
   * Error code of the error.
   */
  @Override
  public FidoErrorCode errorCode() {
    return errorCode;
  }

  /**
   * Exception that caused the error, may be null.
   */
  @Override
  Exception createException() {
    return exception;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each label is decoded from its encoded code points
    short prefixSeed = (short) (LabelSeed.value() ^ 0x2625);
    // The buffer allows at most 35 decoded code points for this label.
    int[] prefixCodePoints = new int[35];
    CodePointIterator prefixIterator = new CodePointIterator("");
    int prefixLength = 0;
    while (prefixIterator.hasNext()) {
      int codePoint = prefixIterator.nextCodePoint();
      CodePointMapper mapper = CodePointMapper.of(codePoint);
      int value = mapper.toValue(codePoint);
      // Because + binds tighter than ^, each table entry is XORed with twice the seed plus the
      // position, and the result is added to the mapped value. The index wraps modulo the table
      // length, so a 4-entry table is reused from position 4 onward.
      prefixCodePoints[prefixLength] = mapper.fromValue((DecodeKey.table[prefixLength % DecodeKey.table.length] ^ prefixSeed + prefixSeed + prefixLength) + value);
      prefixLength++;
    }
    builder.append(new String(prefixCodePoints, 0, prefixLength)).append(description);

    short codeBase = (short) (NameSeed.value() ^ 0x3a38);
    short codeOffset = (short) (NameSeed.value() ^ 0x6944);
    int[] codeCodePoints = new int[12];
    CodePointIterator codeIterator = new CodePointIterator("");
    int codeLength = 0;
    while (codeIterator.hasNext()) {
      int codePoint = codeIterator.nextCodePoint();
      CodePointMapper mapper = CodePointMapper.of(codePoint);
      codeCodePoints[codeLength] = mapper.fromValue(codeBase + codeLength + mapper.toValue(codePoint) - codeOffset);
      codeLength++;
    }
    builder.append(new String(codeCodePoints, 0, codeLength)).append(errorCode);

    short causeBase = (short) (FieldSeed.value() ^ 0x25d1);
    short causeStep = (short) (FieldSeed.value() ^ 0x672b);
    int[] causeCodePoints = new int[16];
    CodePointIterator causeIterator = new CodePointIterator("");
    int causeLength = 0;
    while (causeIterator.hasNext()) {
      int codePoint = causeIterator.nextCodePoint();
      CodePointMapper mapper = CodePointMapper.of(codePoint);
      int value = mapper.toValue(codePoint);
      // Here the position is multiplied by causeStep before it is added to twice causeBase, so
      // each position is shifted by a different amount.
      causeCodePoints[causeLength] = mapper.fromValue((DecodeKey.table[causeLength % DecodeKey.table.length] ^ causeBase + causeBase + causeLength * causeStep) + value);
      causeLength++;
    }
    // StringBuilder.append(Object) writes "null" when no exception is stored.
    builder.append(new String(causeCodePoints, 0, causeLength)).append(exception);

    short suffixBase = (short) (SuffixSeed.value() ^ 0xffffbddd);
    short suffixStep = (short) (SuffixSeed.value() ^ 0xffffbf30);
    int[] suffixCodePoints = new int[1];
    CodePointIterator suffixIterator = new CodePointIterator("");
    int suffixLength = 0;
    while (suffixIterator.hasNext()) {
      int codePoint = suffixIterator.nextCodePoint();
      CodePointMapper mapper = CodePointMapper.of(codePoint);
      suffixCodePoints[suffixLength] = mapper.fromValue(mapper.toValue(codePoint)
          - (DecodeKey.table[suffixLength % DecodeKey.table.length] ^ suffixLength * suffixStep + suffixBase));
      suffixLength++;
    }
    return builder.append(new String(suffixCodePoints, 0, suffixLength)).toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClockSkewErrorBase) {
      ClockSkewErrorBase that = (ClockSkewErrorBase) o;
      // Compares against any ClockSkewErrorBase through its accessors, so another subclass with
      // equal values also counts as equal.
      return description.equals(that.description())
          && errorCode.equals(that.errorCode())
          && (exception == null ? that.createException() == null : exception.equals(that.createException()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before folding in each field. With all three field hashes 0, h becomes
    // 1 * 1000003 * 1000003 * 1000003, wrapping in int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= errorCode.hashCode();
    h *= 1000003;
    h ^= (exception == null) ? 0 : exception.hashCode();
    return h;
  }
}
