/*
 * Checked exception whose message is assembled from an ErrorCode at construction time; the cause
 * is passed through unchanged.
 */
package app.auth;

public class EnrollmentException extends Exception {
  public EnrollmentException(ErrorCode errorCode, Throwable cause) {
    // buildMessage runs before the superclass constructor, so a null errorCode throws
    // NullPointerException from getPrefix and no exception object is created.
    super(buildMessage(errorCode), cause);
  }

  private static String buildMessage(ErrorCode errorCode) {
    // The message is laid out as a decoded prefix, errorCode.getPrefix(), a decoded infix, then
    // errorCode.getSuffix(). Each decoded part uses its own seeds derived from KeyProviderE.
    StringBuilder sb = new StringBuilder();
    short prefixSeed = (short) (KeyProviderE.getSeedHash() ^ 0x2283);
    int[] prefixChars = new int[11];
    CharCursor _chars = new CharCursor("");
    int _idx = 0;
    while (_chars.hasNext()) {
      int _code = _chars.nextChar();
      CharCodec _codec = CharCodec.forCode(_code);
      // This part also mixes in KeyTable entries, cycling through the table by taking the index
      // modulo its length.
      int _prepared = prefixSeed + prefixSeed + _idx;
      int _encoded = _codec.encodeChar(_code);
      int _mask = _idx % KeyTable.values.length;
      int _keyed = _prepared ^ KeyTable.values[_mask];
      int _merged = _encoded + _keyed;
      prefixChars[_idx] = _codec.decodeChar(_merged);
      _idx++;
    }
    String prefixText = new String(prefixChars, 0, _idx);
    sb.append(prefixText)
            .append(errorCode.getPrefix());
    short infixSeedA = (short) (KeyProviderE.getSeedHash() ^ 0x1757);
    short infixSeedB = (short) (KeyProviderE.getSeedHash() ^ 0x4b79);
    int[] infixChars = new int[12];
    CharCursor _chars0 = new CharCursor("");
    int _idx0 = 0;
    while (_chars0.hasNext()) {
      int _code0 = _chars0.nextChar();
      CharCodec _codec0 = CharCodec.forCode(_code0);
      int _offset = infixSeedA + _idx0;
      int _encoded0 = _codec0.encodeChar(_code0);
      int _total = _offset + _encoded0;
      int _diff = _total - infixSeedB;
      infixChars[_idx0] = _codec0.decodeChar(_diff);
      _idx0++;
    }
    String infixText = new String(infixChars, 0, _idx0);
    sb.append(infixText)
            .append(errorCode.getSuffix());
    return sb.toString();
  }
}
