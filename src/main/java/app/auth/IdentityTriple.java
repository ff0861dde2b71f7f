/*
 * Holds three nullable settings for an immutable value: a load timeout, a maximum retry count and
 * a load delay. The accessors and the equals, hashCode and toString overrides each pass a code to
 * evaluate. Depending on the branch, evaluate returns a field or computes the value-object result,
 * and it hands any code it does not handle to the superclass's invoke.
 */
package app.auth;

final class IdentityTriple extends AbstractTimeouts {
  private final Long loadTimeout;
  private final Integer loadMaxRetries;
  private final Long loadDelay;
  /**
   * Arguments are stored as given; each may be null, and equals, hashCode and toString all handle
   * that case.
   */
  IdentityTriple(
      Long loadTimeout,
      Integer loadMaxRetries,
      Long loadDelay) {
    this.loadTimeout = loadTimeout;
    this.loadMaxRetries = loadMaxRetries;
    this.loadDelay = loadDelay;
  }

  // Operation codes are reduced by the runtime key; unknown codes go to the superclass.
  private Object evaluate(int i, Object... objArr) {
    short randomInt;
    short randomInt2;
    int[] iArr;
    int index;
    CodePointIterator it;
    int reduced = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
    switch (reduced) {
      case 2:
        return this.loadDelay;
      case 3:
        return this.loadMaxRetries;
      case 4:
        return this.loadTimeout;
      case 547:
        Object obj = objArr[0];
        // Compares with any AbstractTimeouts through its accessors, not only IdentityTriple, and
        // two nulls count as equal; for example, two instances built with (null, 3, 500L) are
        // equal.
        return obj == this || ((obj instanceof AbstractTimeouts) && ((this.loadTimeout == null ? ((AbstractTimeouts) obj).loadTimeout() == null : this.loadTimeout.equals(((AbstractTimeouts) obj).loadTimeout())) && ((this.loadMaxRetries == null ? ((AbstractTimeouts) obj).loadMaxRetries() == null : this.loadMaxRetries.equals(((AbstractTimeouts) obj).loadMaxRetries())) && (this.loadDelay == null ? ((AbstractTimeouts) obj).loadDelay() == null : this.loadDelay.equals(((AbstractTimeouts) obj).loadDelay())))));
      case 1168:
        // Combines the hashes with multiplier 1000003, with null counting as 0: ((h(timeout) ^
        // 1000003) * 1000003 ^ h(retries)) * 1000003 ^ h(delay), so equal instances always hash
        // alike.
        return (this.loadDelay != null ? this.loadDelay.hashCode() : 0) ^ (((((this.loadTimeout == null ? 0 : this.loadTimeout.hashCode()) ^ 1000003) * 1000003) ^ (this.loadMaxRetries == null ? 0 : this.loadMaxRetries.hashCode())) * 1000003);
      case 2190:
        // The text is assembled from decoded label segments placed between the three field values,
        // in the order timeout, retries, delay; a null field appends as "null".
        StringBuilder append = new StringBuilder();
        randomInt = (short) (MaskSeed.getSeed() ^ 0xffffa0d8);
        randomInt2 = (short) (MaskSeed.getSeed() ^ 0xfffff501);
        iArr = new int[48];
        it = new CodePointIterator("");
        index = 0;
        while (it.hasNext()) {
          int nextChar = it.nextChar();
          CharCodec forCode = CharCodec.forCode(nextChar);
          int encoded = forCode.encodeChar(nextChar);
          // Each code point is shifted by a KeyTable entry chosen cyclically by position, mixed
          // with the two seeds.
          iArr[index] = forCode.decodeChar((KeyTable.values[index % KeyTable.values.length] ^ (randomInt + randomInt + index * randomInt2)) + encoded);
          index++;
        }
        StringBuilder withTimeout = append.append(new String(iArr, 0, index)).append(this.loadTimeout);
        randomInt = (short) (ShiftSeed.getSeed() ^ 0x3b5e);
        randomInt2 = (short) (ShiftSeed.getSeed() ^ 0x78a2);
        iArr = new int[21];
        it = new CodePointIterator("");
        index = 0;
        while (it.hasNext()) {
          int nextChar = it.nextChar();
          CharCodec forCode = CharCodec.forCode(nextChar);
          iArr[index] = forCode.decodeChar(forCode.encodeChar(nextChar) - (KeyTable.values[index % KeyTable.values.length] ^ (index * randomInt2 + randomInt)));
          index++;
        }
        return withTimeout.append(new String(iArr, 0, index)).append(this.loadMaxRetries)
            .append(PairKeyDecoder.decode("", (short) (CipherSeed.getSeed() ^ 0x8be),
            (short) (CipherSeed.getSeed() ^ 0x4833))).append(this.loadDelay)
            .append(CrossKeyDecoder.decode("", (short) (CipherSeed.getSeed() ^ 0x7d29),
            (short) (CipherSeed.getSeed() ^ 0x3537))).toString();
      default:
        // Remainders not handled here are passed on, already reduced, to AbstractTimeouts.invoke.
        return super.invoke(reduced, objArr);
    }

  }

  @Override
  public boolean equals(Object obj) {
    return ((Boolean) evaluate(53068, obj)).booleanValue();
  }

  @Override
  public int hashCode() {
    return ((Integer) evaluate(81200)).intValue();
  }

  @Override
  public String toString() {
    return (String) evaluate(94727);
  }

  @Override
  Long loadTimeout() {
    return (Long) evaluate(75034);
  }

  @Override
  Integer loadMaxRetries() {
    return (Integer) evaluate(2504);
  }

  @Override
  Long loadDelay() {
    return (Long) evaluate(177573);
  }

  /**
   * Exposes evaluate by code to other classes.
   */
  public Object dispatch(int i, Object... objArr) {
    return evaluate(i, objArr);
  }
}
