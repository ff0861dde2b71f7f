/*
 * Collects two boolean settings through chained setters and builds a BooleanFlagsSettings from
 * them once both have been supplied. Each setter stores its value and sets one bit in valueSet.
 * getPolicy checks that both bits are present, and otherwise throws an IllegalStateException whose
 * message gets one appended piece per missing setter. invoke forwards a numeric id to dispatch,
 * which picks getPolicy or a setter by the id's remainder.
 */
package app.auth;

class FlagBuilder extends ToggleSettings {

  private boolean setMask;
  private boolean setTriState;
  /**
   * Bit 1 is set by setEnabled and bit 2 by setStrict, so 3 means both were called; calling a
   * setter again overwrites its value and leaves the bit set.
   */
  private byte valueSet;

  @Override
  public ToggleSettings setEnabled(boolean mask) {
    this.setMask = mask;
    this.valueSet |= 1;
    return this;
  }

  @Override
  public ToggleSettings setStrict(boolean setTriState) {
    this.setTriState = setTriState;
    this.valueSet |= 2;
    return this;
  }

  @Override
  public SerializableConfig getPolicy() {
    // Example: after only setStrict, valueSet is 2, so the bit-1 test below appends a piece and
    // the bit-2 test appends nothing.
    if (valueSet != 3) {
      StringBuilder builder = new StringBuilder();
      if ((valueSet & 1) == 0) {
        builder.append(RuntimeUtils.decode("",
            (short) (SeedTable.getSeed() ^ 0xffff9c02), (short) (SeedTable.getSeed() ^ 0xfffffa68)));
      }
      if ((valueSet & 2) == 0) {
        // Decodes an obfuscated string.
        short offset = (short) (SeedProvider.getSeed() ^ 0x2fdf);
        short step = (short) (SeedProvider.getSeed() ^ 0x3d9e);
        int[] codePoints = new int[22];
        CodePointReader chars = new CodePointReader("");
        int index = 0;
        while (chars.hasNext()) {
          int codePoint = chars.next();
          CharCodec codec = CharCodec.of(codePoint);
          int value = codec.toValue(codePoint);
          codePoints[index] = codec.fromValue(
              (CipherTable.KEYS[index % CipherTable.KEYS.length] ^ offset + offset + index * step) + value);
          index++;
        }
        builder.append(new String(codePoints, 0, index));
      }
      throw new IllegalStateException(MessageDecoder.decode("",
          (short) (SeedSource.getSeed() ^ 0x392a), (short) (SeedSource.getSeed() ^ 0x3ba0)) + builder);
    }
    return new BooleanFlagsSettings(setMask, setTriState);
  }

  // Routes an encoded member id to the matching method.
  private Object dispatch(int num, Object... args) {
    // Remainders other than 1, 2 or 3 fall through and return null.
    switch (num % (DispatchKey.value() ^ 0xed2504f1)) {
      case 1:
        return getPolicy();
      case 2:
        return setStrict((Boolean) args[0]);
      case 3:
        return setEnabled((Boolean) args[0]);
    }
    return null;
  }

  @Override
  public Object invoke(int num, Object... args) {
    return dispatch(num, args);
  }
}
