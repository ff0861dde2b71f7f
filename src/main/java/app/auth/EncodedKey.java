/*
 * Wraps raw encoded key bytes and converts them to and from a KEY-tagged TLV node. Both fromBytes
 * and read go through create, which picks a branch from the opcode's remainder modulo a
 * seed-derived value. One branch wraps the bytes in ByteArrayWrapper2. The other checks the node's
 * tag, takes its required VALUE child and passes the child's bytes back into fromBytes. getConfig
 * goes the reverse way, building a KEY message from toBytes.
 */
package app.auth;

public abstract class EncodedKey implements ConfigProvider {
  protected EncodedKey() {
    // hide constructor
  }

  /**
   * Given an encoded key byte array, return an EncodedKey object.
   *
   * @param keyBytes byte array containing the encoded key.
   * @return EncodedKey object.
   */
  public static EncodedKey fromBytes(final byte[] keyBytes) {
    return (EncodedKey) create(80036, new Object[]{keyBytes});
  }

  public static EncodedKey read(TlvNode keyTlv) throws AuthClientException2 {
    return (EncodedKey) create(2506, new Object[]{keyTlv});
  }

  @Override
  public TlvNode getConfig() {
    return (TlvNode) handle(125043);
  }

  public abstract byte[] toBytes();

  public static Object create(int i, Object... args) {
    try {
      switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
        case 4: {
          byte[] keyBytes = (byte[]) args[0];
          return new ByteArrayWrapper2(keyBytes);
        }
        case 5: {
          TlvNode keyTlv = (TlvNode) args[0];
          // The tag is checked before the child is looked up, so a node of the wrong type is never
          // unpacked.
          keyTlv.checkType(FieldTag.KEY);
          TlvNode contentTlv = keyTlv.getRequiredChild(FieldTag.VALUE);
          return EncodedKey.fromBytes(contentTlv.getValue());
        }
        default:
          // Any unmatched remainder yields null, which the static factories cast and return as is.
          return null;
      }
    } catch (Throwable thrown) {
      // Any Throwable from the TLV lookups, including checked ones such as AuthClientException2
      // declared by read, is rethrown unchanged and unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  private Object handle(int opcode, Object... args) {
    switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 2494: {
        return TlvMessages.createMessage(FieldTag.KEY, toBytes());
      }
    }
    // For any other remainder, getConfig returns null.
    return null;
  }

  public Object invoke(int opcode, Object... args) {
    return handle(opcode, args);
  }

  // Rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
