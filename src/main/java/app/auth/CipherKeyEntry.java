package app.auth;

final class CipherKeyEntry extends SignedEnvelope {
  private final KeyId keyId;
  private final int keyVersion;
  private final AuthConfig2 keyAlgorithm;

  CipherKeyEntry(int keyVersion, KeyId keyId, AuthConfig2 keyAlgorithm) {
    this.keyVersion = keyVersion;
    this.keyId = keyId;
    this.keyAlgorithm = keyAlgorithm;
  }

  private Object dispatchImpl(int __shared_id, Object... params) {
    int methodId = __shared_id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    switch (methodId) {
      case    1:
         return this.keyId;
      case    2:
         return this.keyVersion;
      case    3:
         return this.keyAlgorithm;
      case  547:
        {
          Object that = params[0];
          if (that == this) {
             return true;
          }
          if (that instanceof SignedEnvelope) {
             return this.keyVersion == ((SignedEnvelope) that).getVersion()
             && this.keyId.equals(((SignedEnvelope) that).getKeyId())
             && this.keyAlgorithm.equals(((SignedEnvelope) that).getAlgorithm());
          }
           return false;
        }

      case  1168:
         return ((this.keyVersion ^ 0xf4243) * 1000003 ^ this.keyId.hashCode()) * 1000003 ^ this.keyAlgorithm.hashCode(
          );
      case  2190:
        {
          StringBuilder builder = new StringBuilder();
          short prefixSeed = (short) (SeedGenerator3.getSeed() ^ 0x23e5);
          short prefixStep = (short) (SeedGenerator3.getSeed() ^ 0x5fa5);
          int[] prefix = new int[49];
          CodePointReader prefixReader = new CodePointReader("");
          int prefixLength = 0;
          while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            prefix[prefixLength] = codec.encode(codec.decode(codePoint)
                - (ScrambleTable.KEYS[prefixLength % ScrambleTable.KEYS.length] ^ prefixLength * prefixStep + prefixSeed));
            prefixLength++;
          }
          StringBuilder withVersion = builder.append(new String(prefix, 0, prefixLength)).append(this.keyVersion);
          short idSeed = (short) (OffsetSeed.getSeed() ^ 0x6a0b);
          short idOffset = (short) (OffsetSeed.getSeed() ^ 0x7299);
          int[] idLabel = new int[21];
          CodePointReader idReader = new CodePointReader("");
          int idLength = 0;
          while (idReader.hasNext()) {
            int codePoint = idReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            idLabel[idLength] = codec.encode(idSeed + idLength + codec.decode(codePoint) + idOffset);
            idLength++;
          }
          StringBuilder withKeyId = withVersion.append(new String(idLabel, 0, idLength)).append(this.keyId);
          short algorithmSeed = (short) (ShiftSeed.getSeed() ^ 0x21f2);
          short algorithmStep = (short) (ShiftSeed.getSeed() ^ 0x65b0);
          int[] algorithmLabel = new int[26];
          CodePointReader algorithmReader = new CodePointReader("");
          int algorithmLength = 0;
          while (algorithmReader.hasNext()) {
            int codePoint = algorithmReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            algorithmLabel[algorithmLength] = codec.encode((algorithmLength * algorithmStep ^ algorithmSeed) + codec.decode(codePoint));
            algorithmLength++;
          }
          StringBuilder withAlgorithm = withKeyId.append(new String(algorithmLabel, 0, algorithmLength)).append(this.keyAlgorithm);
          short suffixSeed = (short) (StepSeed.getSeed() ^ 0x6e9a);
          int[] suffix = new int[1];
          CodePointReader suffixReader = new CodePointReader("");
          int suffixLength = 0;
          while (suffixReader.hasNext()) {
            int codePoint = suffixReader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            suffix[suffixLength] = codec.encode((suffixSeed ^ suffixLength) + codec.decode(codePoint));
            suffixLength++;
          }
          return withAlgorithm.append(new String(suffix, 0, suffixLength)).toString();
        }
      default: return super.dispatch(methodId, params);
    }
  }

  @Override
  public boolean equals(Object that) {
     return (boolean) this.dispatchImpl(93084, that);
  }

  @Override
  public int hashCode() {
     return (int) this.dispatchImpl(216254);
  }

  @Override
  public String toString() {
     return (String) this.dispatchImpl(212274);
  }

  @Override
  public int getVersion() {
     return (int) this.dispatchImpl(182575);
  }

  public Object invoke(int __shared_id, Object... params) {
     return this.dispatchImpl(__shared_id, params);
  }

  @Override
  public KeyId getKeyId() {
     return (KeyId) this.dispatchImpl(135055);
  }

  @Override
  public AuthConfig2 getAlgorithm() {
     return (AuthConfig2) this.dispatchImpl(230095);
  }
}
