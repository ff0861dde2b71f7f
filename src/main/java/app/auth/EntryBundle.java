/*
 * Immutable value holder implementing BaseOperation: the constructor stores a description, a
 * parameter-name list, a name and a list of TcDisplayInfo steps, and the four getters return them
 * as given. Equality and hashing use all four values, and equality accepts any BaseOperation,
 * compared through its getters. toString joins the field values with text segments built at
 * runtime, and invoke reaches every method through an integer code.
 */
package app.auth;

import java.util.List;

final class EntryBundle extends BaseOperation {
  private final String title;
  private final List<String> tags;
  private final String name;
  private final List<TcDisplayInfo> entries;

  /**
   * No null checks: a null argument is stored, and equals, hashCode and toString then throw
   * NullPointerException. The lists are kept by reference, so later changes by the caller show
   * through the getters and change hashCode.
   */
  EntryBundle(String title, List<String> tags, String name, List<TcDisplayInfo> entries) {
    this.title = title;
    this.tags = tags;
    this.name = name;
    this.entries = entries;
  }

  @Override // app.auth.BaseOperation
  public String getDescription() {
    return this.title;
  }

  @Override // app.auth.BaseOperation
  public List<String> getParameterNames() {
    return this.tags;
  }

  @Override // app.auth.BaseOperation
  public String getName() {
    return this.name;
  }

  @Override // app.auth.BaseOperation
  public List<TcDisplayInfo> getSteps() {
    return this.entries;
  }

  @Override
  public boolean equals(Object obj) {
    // Another BaseOperation is compared through its getters, so a different implementation holding
    // the same four values counts as equal; symmetry holds only if that class compares the same
    // way.
    return obj == this || ((obj instanceof BaseOperation) && this.title.equals(((BaseOperation) obj).getDescription()) && this.tags.equals(((BaseOperation) obj).getParameterNames()) && this.name.equals(((BaseOperation) obj).getName()) && this.entries.equals(((BaseOperation) obj).getSteps()));
  }

  @Override
  public int hashCode() {
    // Each step XORs in one field hash and multiplies by 1000003, so field order matters: swapping
    // the title and name values generally changes the hash. Equal EntryBundle values give equal
    // hashes.
    return ((((((this.title.hashCode() ^ 1000003) * 1000003) ^ this.tags.hashCode()) * 1000003) ^ this.name.hashCode()) * 1000003) ^ this.entries.hashCode();
  }

  @Override
  public String toString() {
    // The result is one chain: a runtime-built segment, the title, a segment, the tags, then the
    // name, the entries and a closing segment.
    StringBuilder sb = new StringBuilder()
        .append(StringDecoder.decodeWithKeys("",
            (short) (RandomSource.nextInt2() ^ 0xdf2), (short) (RandomSource.nextInt2() ^ 0x147b))).append(this.title)
        .append(CharDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x21d8)))
        .append(this.tags);
    short seed = (short) (SeedGenerator3.getSeed() ^ 0x754b);
    short seed2 = (short) (SeedGenerator3.getSeed() ^ 0x5a19);
    int[] codes = new int[17];
    CharCursor cursor = new CharCursor("");
    int count = 0;
    while (cursor.hasNext()) {
      int ch = cursor.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      // Each character's encoded value is shifted by seed + count - seed2 before decoding, so the
      // shift grows by one per position; codes holds at most 17 characters.
      codes[count] = codec.decodeChar(seed + count + codec.encodeChar(ch) - seed2);
      count++;
    }
    StringBuilder sb2 = sb.append(new String(codes, 0, count)).append(this.name);
    short constant = (short) (ConstantsA.getConstant() ^ 0x3a69);
    short constant2 = (short) (ConstantsA.getConstant() ^ 0x66e6);
    int[] codes2 = new int[14];
    CharCursor cursor2 = new CharCursor("");
    int count2 = 0;
    while (cursor2.hasNext()) {
      int ch = cursor2.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      int encoded = codec.encodeChar(ch);
      // Because + binds tighter than ^, the XorKeys entry is XORed with the whole sum 2*constant +
      // count2*constant2; count2 % XorKeys.values.length cycles through the table when the text is
      // longer than it.
      codes2[count2] = codec.decodeChar((XorKeys.values[count2 % XorKeys.values.length] ^ constant + constant + count2 * constant2)
          + encoded);
      count2++;
    }
    StringBuilder sb3 = sb2.append(new String(codes2, 0, count2)).append(this.entries);
    short seed3 = (short) (SeedGenerator2.getIntValue() ^ 0x30b6);
    short seed4 = (short) (SeedGenerator2.getIntValue() ^ 0x69d5);
    int[] codes3 = new int[1];
    CharCursor cursor3 = new CharCursor("");
    int count3 = 0;
    while (cursor3.hasNext()) {
      int ch = cursor3.nextChar();
      CharCodec codec = CharCodec.forCode(ch);
      codes3[count3] = codec.decodeChar(codec.encodeChar(ch)
          - (XorKeys.values[count3 % XorKeys.values.length] ^ count3 * seed4 + seed3));
      count3++;
    }
    return sb3.append(new String(codes3, 0, count3)).toString();
  }

  // Dispatches by code to the accessors and Object methods.
  @Override
  public Object invoke(int code, Object... args) {
    // Codes 1 to 4 reach the getters and 547, 1168 and 2190 reach equals, hashCode and toString;
    // the equals case reads args[0], so it needs at least one argument. Primitive results come
    // back boxed.
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        return getDescription();
      case 2:
        return getName();
      case 3:
        return getParameterNames();
      case 4:
        return getSteps();
      case 547:
        return equals(args[0]);
      case 1168:
        return hashCode();
      case 2190:
        return toString();
      default:
        return null;
    }
  }
}
