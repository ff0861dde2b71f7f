/*
 * Immutable wrapper, extending AdapterFactory2, around a required list of GsonModel items.
 * getItems, equals, hashCode and toString each pass a fixed selector to dispatch, which reduces it
 * modulo a value derived from SeedGenerator3. Unlike DeviceRecord, a remainder with no case
 * returns null here rather than reaching the superclass.
 */
package app.auth;

import java.util.List;

abstract class EntryList extends AdapterFactory2 {
  /**
   * The list is stored by reference, so later changes to the caller's list show through getItems,
   * equals and hashCode.
   */
  private final List<GsonModel> items;

  EntryList(final List<GsonModel> items) {
    // A null list ends in NullPointerException, with the message built by the loop below.
    if (items != null) {
      this.items = items;
    } else {
      // Decodes the exception message one code point at a time.
      short offset = (short) (RandomSource.nextInt2() ^ 0x237B);
      short step = (short) (RandomSource.nextInt2() ^ 0x115C);
      int[] codes = new int[18];
      CodePointCursor cursor = new CodePointCursor("");
      int index = 0;
      while (cursor.hasNext()) {
        int codePoint = cursor.nextCodePoint();
        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
        // index * step is XORed with offset before the subtraction, so the shift changes with each
        // position.
        codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (index * step ^ offset));
        index++;
      }
      throw new NullPointerException(new String(codes, 0, index));
    }
  }

  public Object dispatch(int n, Object... args) {
    switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
      case 1:
        return items;
      case 547: {
        Object other = args[0];
        if (other == this) {
          return true;
        }
        // Any AdapterFactory2 can compare equal; only the item lists are compared, through
        // getItems.
        if (other instanceof AdapterFactory2) {
          return items.equals(((AdapterFactory2) other).getItems());
        }
        return false;
      }
      case 1168:
        // The hash is the list hash XOR 1000003. For example, an empty List has hash 1, so the
        // result is 1 ^ 1000003 = 1000002.
        return items.hashCode() ^ 0xF4243;
      case 2190: {
        StringBuilder builder = new StringBuilder()
            .append(HookLauncher.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x3637))).append(items);
        short offset = (short) (RandomSource.nextInt2() ^ 0x2627);
        // The one-slot buffer holds at most one code point, which is appended after the items.
        int[] codes = new int[1];
        CodePointCursor cursor = new CodePointCursor("");
        int index = 0;
        while (cursor.hasNext()) {
          int codePoint = cursor.nextCodePoint();
          GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
          codes[index] = mapper.fromIndex(mapper.toIndex(codePoint) - (KeyTable.values[index % KeyTable.values.length] ^ offset + index));
          index++;
        }
        return builder.append(new String(codes, 0, index)).toString();
      }
    }
    return null;
  }

  @Override
  public boolean equals(Object o) {
    return (Boolean) dispatch(90583, o);
  }

  @Override
  public int hashCode() {
    return (Integer) dispatch(138723);
  }

  @Override
  public String toString() {
    return (String) dispatch(147248);
  }

  public Object invoke(int n, Object... args) {
    return dispatch(n, args);
  }

  @Override
  public List<GsonModel> getItems() {
    return (List) dispatch(157564);
  }
}
