/*
 * Collects a name, a secret and an expiry through fluent setters and turns them into an
 * OperationRecord. Every public method forwards a fixed tag to the private dispatch, which reduces
 * the tag modulo a value derived from KeyProvider2.getSeed() and switches on the remainder. Each
 * setter case stores one value and returns this. Case 1 falls through to a check after the switch.
 * Null strings are rejected as they are set, and the check throws IllegalStateException naming
 * every value that is absent.
 */
package app.auth;

class CredentialsBuilder extends PayloadBuilder2 {
  /**
   * Bit 1 marks that an expiry has been stored; the build check requires flags to equal exactly 1.
   */
  private byte flags;

  private String name;

  private String secret;

  /**
   * A primitive long cannot show absence, so whether it was set is tracked only through bit 1 of
   * flags.
   */
  private long expiry;

  @Override
  public PayloadBuilder2 withSecret(String secret) {
    return (PayloadBuilder2) dispatch(175073, secret);
  }

  @Override
  public Object invoke(int tag, Object... args) {
    return dispatch(tag, args);
  }

  @Override
  public RequestMetadata build() {
    return (RequestMetadata) dispatch(162566);
  }

  @Override
  public PayloadBuilder2 withExpiry(long expiry) {
    return (PayloadBuilder2) dispatch(205084, expiry);
  }

  @Override
  public PayloadBuilder2 withName(String name) {
    return (PayloadBuilder2) dispatch(180076, name);
  }

  private Object dispatch(int tag, Object... args) {
    // The remainder of this reduction chooses the case; a remainder that matches no case returns
    // null without touching any field.
    switch (tag % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 2:
        // Unboxing throws NullPointerException if a null Long reaches this case through invoke.
        expiry = (Long) args[0];
        flags |= 1;
        return this;
      case 4: {
        String name;
        name = (String) args[0];
        // The null check runs before any assignment, so a rejected call leaves the builder
        // unchanged.
        if (name == null) {
          // decode the obfuscated text
          short base = (short) (KeyProviderE.getSeedHash() ^ 0x33ef);
          short offset = (short) (KeyProviderE.getSeedHash() ^ 0x3b3d);
          int[] codes = new int[14];
          CodePointReader reader = new CodePointReader("");
          int index = 0;
          while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            // Each character is shifted by its index plus base minus offset, both derived from the
            // seed; codes has room for 14 characters.
            codes[index] = codec.fromIndex(base + index + codec.toIndex(codePoint) - offset);
            index++;
          }
          String key = new String(codes, 0, index);
          throw new NullPointerException(key);
        }
        // This case stores its checked argument in the secret field.
        secret = name;
        return this;
      }
      default:
        return null;
      // Breaking here, rather than returning, leads into the validation and OperationRecord
      // creation below.
      case 1:
        break;
      case 3: {
        String name;
        name = (String) args[0];
        if (name == null) {
          String key = LookupStringDecoderB.decodeString(
            "",
            (short) (KeyProviderF.getSeed() ^ 0x2c4e)
          );
          throw new NullPointerException(key);
        }
        this.name = name;
        return this;
      }
      }
    // Building succeeds only when the expiry bit is the sole bit set and both strings are present;
    // otherwise a text for each gap is appended to missing.
    if (flags != 1 || name == null || secret == null) {
      StringBuilder missing = new StringBuilder();
      if (name == null) {
        // decode the obfuscated text
        short shift = (short) (KeySourceE.nextInt() ^ 0xfffff842);
        int[] codes = new int[17];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
          int codePoint = reader.next();
          GlyphCodec codec = GlyphCodec.of(codePoint);
          codes[index] = codec.fromIndex(shift + shift + index + codec.toIndex(codePoint));
          index++;
        }
        missing.append(new String(codes, 0, index));
      }
      if (secret == null) {
        missing.append(LookupStrings.decodeWithKey(
          "",
          (short) (KeyProviderD.getSeed() ^ 0x3b8a)
        ));
      }
      // This part is added only when no expiry was ever stored.
      if ((flags & 1) == 0) {
        missing.append(LookupStrings.decodeWithShift(
          "", 
          (short) (KeyProviderB.getSeed() ^ 0x5b6b)
        ));
      }
      // decode the obfuscated text
      short offset = (short) (KeyProviderC.getSeedInt() ^ 0xffff83b8);
      short shift = (short) (KeyProviderC.getSeedInt() ^ 0xffffd8cd);
      int[] codes = new int[28];
      CodePointReader reader = new CodePointReader("");
      int index = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        GlyphCodec codec = GlyphCodec.of(codePoint);
        codes[index] = codec.fromIndex(codec.toIndex(codePoint) - (offset + index) + shift);
        index++;
      }
      // The message is the built prefix followed by the accumulated list of missing parts.
      throw new IllegalStateException(new String(codes, 0, index) + missing);
    }
    // Values go to the record in name, secret, expiry order.
    return new OperationRecord(name, secret, expiry);
  }
}
