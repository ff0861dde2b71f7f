/*
 * Holds an immutable name, id and long timestamp as a RequestMetadata, and rejects a null name or
 * id while being built. The public accessors and the equals, hashCode and toString overrides each
 * pass a fixed integer code to the private dispatch method. dispatch picks a case by taking that
 * code modulo a value computed from KeyProvider2.getSeed(). invoke lets callers reach the same
 * dispatch with any code, and codes that match no case return null.
 */
package app.auth;

abstract class KeyRecord extends RequestMetadata {

  /**
   * These three fields are set once in the constructor and read only inside dispatch, for the
   * plain getters, for equality, for hashing and for the text form.
   */
  private final String name;
  private final String value;
  private final long version;

  KeyRecord(String name, String id, long timestamp) {
    if (name == null) {
      // The exception message is rebuilt at runtime from obfuscated text.
      short k1 = (short) (KeyProvider5.getIntValue() ^ 0xffff8424);
      short k2 = (short) (KeyProvider5.getIntValue() ^ 0xffffd4c7);
      // The buffer has room for 21 code points, and the String uses only the i slots the loop
      // filled.
      int[] chars = new int[21];
      CodePointIterator it = new CodePointIterator("");
      int i = 0;
      while (it.hasNext()) {
        int code = it.nextChar();
        CharCodec codec = CharCodec.forCode(code);
        chars[i] = codec.decodeChar(k1 + i + codec.encodeChar(code) - k2);
        i++;
      }
      throw new NullPointerException(new String(chars, 0, i));
    }
    this.name = name;
    // This check runs after name is assigned, so when both name and id are null the name failure
    // is the one reported.
    if (id == null) {
      short k = (short) (KeyProvider3.getIntValue() ^ 0x5695);
      int[] chars = new int[14];
      CodePointIterator it = new CodePointIterator("");
      int i = 0;
      while (it.hasNext()) {
        int code = it.nextChar();
        CharCodec codec = CharCodec.forCode(code);
        int offset = codec.encodeChar(code);
        // Java precedence makes the shift VALUES[i % length] ^ (k + k + i), so the table entry
        // cycles with the index: with a table of length 2, i = 3 reads entry 1.
        chars[i] =
            codec.decodeChar((KeyTable.VALUES[i % KeyTable.VALUES.length] ^ k + k + i) + offset);
        i++;
      }
      throw new NullPointerException(new String(chars, 0, i));
    }
    // The id parameter is stored as value, and the equality case compares it with the other
    // object's getId().
    this.value = id;
    this.version = timestamp;
  }

  // Maps an operation code to the matching accessor or object method.
  private Object dispatch(int op, Object... args) {
    // The divisor is recomputed on every call from the seed, so the case a given code reaches
    // depends on that seed. A negative code gives a remainder of zero or below and always falls to
    // default.
    switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 1:
        return version;
      case 2:
        return name;
      case 3:
        return value;
      // Equality accepts any RequestMetadata, not only KeyRecord, and compares through the other
      // object's getters. It reads args[0], so at least one argument must be passed.
      case 547: {
        Object o = args[0];
        if (o == this) {
          return true;
        }
        if (o instanceof RequestMetadata) {
          RequestMetadata other = (RequestMetadata) o;
          return name.equals(other.getName())
              && value.equals(other.getId())
              && version == other.getTimestamp();
        }
        return false;
      }
      // The hash folds in name, value and both 32-bit halves of version, using the multiplier
      // 1000003. The compound ^= narrows the long result back to int, keeping its low 32 bits.
      case 1168: {
        int h = 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= value.hashCode();
        h *= 1000003;
        h ^= (version >>> 32) ^ version;
        return h;
      }
      // The text is joined in this order: a prefix built at runtime, name, a built separator,
      // value, another built piece, version, and a closing built piece.
      case 2190: {
        StringBuilder builder = new StringBuilder();
        short k1 = (short) (KeyProvider6.getIntValue() ^ 0x17ad);
        short k2 = (short) (KeyProvider6.getIntValue() ^ 0x379c);
        int[] head = new int[33];
        CodePointIterator it = new CodePointIterator("");
        int i = 0;
        while (it.hasNext()) {
          int code = it.nextChar();
          CharCodec codec = CharCodec.forCode(code);
          int offset = codec.encodeChar(code);
          // The shift here is VALUES[i % length] ^ (k1 + k1 + i * k2), and it is added to the code
          // point's encoded value.
          head[i] =
              codec.decodeChar(
                  (KeyTable.VALUES[i % KeyTable.VALUES.length] ^ k1 + k1 + i * k2) + offset);
          i++;
        }
        StringBuilder withName = builder.append(new String(head, 0, i)).append(name);
        short k3 = (short) (KeyProvider7.getIntValue() ^ 0x3435);
        short k4 = (short) (KeyProvider7.getIntValue() ^ 0x5b68);
        int[] middle = new int[12];
        CodePointIterator it2 = new CodePointIterator("");
        int j = 0;
        while (it2.hasNext()) {
          int code = it2.nextChar();
          CharCodec codec = CharCodec.forCode(code);
          // Unlike the prefix loop, this one subtracts its table-derived shift, VALUES[j % length]
          // ^ (j * k4 + k3).
          middle[j] =
              codec.decodeChar(
                  codec.encodeChar(code)
                      - (KeyTable.VALUES[j % KeyTable.VALUES.length] ^ j * k4 + k3));
          j++;
        }
        return withName
            .append(new String(middle, 0, j))
            .append(value)
            .append(
                StringDecoder2.decodeString(
                    "",
                    (short) (KeyProvider4.getIntValue() ^ 0x7ac4),
                    (short) (KeyProvider4.getIntValue() ^ 0x36db)))
            .append(version)
            .append(
                StringDecoder3.decodeString(
                    "",
                    (short) (KeyProvider6.getIntValue() ^ 0x29d0),
                    (short) (KeyProvider6.getIntValue() ^ 0x6712)))
            .toString();
      }
      // If a code lands here, the unboxing casts in equals, hashCode and getTimestamp throw
      // NullPointerException.
      default:
        return null;
    }
  }

  @Override
  public boolean equals(Object o) {
    return (Boolean) dispatch(25557, o);
  }

  @Override
  public int hashCode() {
    return (Integer) dispatch(158731);
  }

  @Override
  public String toString() {
    return (String) dispatch(109733);
  }

  @Override
  public long getTimestamp() {
    return (Long) dispatch(122550);
  }

  @Override
  public String getId() {
    return (String) dispatch(80035);
  }

  @Override
  public Object invoke(int op, Object... args) {
    return dispatch(op, args);
  }

  @Override
  public String getName() {
    return (String) dispatch(60026);
  }
}
