/*
 * Builds a ConfigAdapter step by step. It starts either empty or from the owner, name and item
 * list of an existing adapter. The with methods set one field each and return this for chaining.
 * withPolicy and withExtensions reject null at once. build needs owner and transactions, lets
 * title stay null, and returns a Chapter holding the three values. dispatch maps reduced ids onto
 * these methods.
 */
package app.auth;

import java.util.List;

class TransactionBuilder extends ProfileBuilder {

  private AppDescriptor owner;
  private String title;
  private List<SerializableInfo> transactions;

  TransactionBuilder() {
  }

  TransactionBuilder(ConfigAdapter decoratedconfigDescriptor) {
    // Copies the source's references as returned; the list is not copied here, so changes to it
    // show in any Chapter built later.
    owner = decoratedconfigDescriptor.getHandle();
    title = decoratedconfigDescriptor.getName();
    transactions = decoratedconfigDescriptor.listItems();
  }

  @Override
  public ProfileBuilder withPolicy(AppDescriptor owner) {
    // A null owner fails at once with NullPointerException, instead of waiting for build.
    if (owner == null) {
      short seed = (short) (OffsetKey.value() ^ 0xffffa5bc);
      short step = (short) (OffsetKey.value() ^ 0xffff8839);
      int[] codes = new int[11];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        int code = mapper.toCode(codePoint);
        // Since + and * bind tighter than ^, the key-table entry is XORed with (seed + seed +
        // count * step) before the mapper code is added; keys cycle when count passes the table
        // length.
        codes[count] = mapper.fromCode((KeyTable.keys[count % KeyTable.keys.length] ^ seed + seed + count * step) + code);
        count++;
      }
      throw new NullPointerException(new String(codes, 0, count));
    }
    this.owner = owner;
    return this;
  }

  @Override
  public ProfileBuilder withTitle(String name) {
    // Title is never checked, so null is allowed and reaches the Chapter as is.
    this.title = name;
    return this;
  }

  @Override
  public ProfileBuilder withExtensions(List<SerializableInfo> transactions) {
    if (transactions == null) throw new NullPointerException(StringCodec.unmask("", (short) (ShiftKey.value() ^ 0x5cc0)));
    this.transactions = transactions;
    return this;
  }

  @Override
  public ConfigAdapter build() {
    // Both missing fields are reported together: with owner and transactions both null, both
    // labels are appended before the single IllegalStateException is thrown.
    if ((owner == null) || (transactions == null)) {
      StringBuilder missing = new StringBuilder();
      if (owner == null) missing.append(StringCodec.decodeWithKeys("",
          (short) (SaltKey.value() ^ 0x731f), (short) (SaltKey.value() ^ 0x6b39)));
      if (transactions == null) {
        short seed = (short) (ShiftKey.value() ^ 0x3bf1);
        int[] codes = new int[11];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
          int codePoint = reader.next();
          GlyphMapper mapper = GlyphMapper.of(codePoint);
          int code = mapper.toCode(codePoint);
          // Same precedence as in withPolicy, but the index is added without a step factor.
          codes[count] = mapper.fromCode((KeyTable.keys[count % KeyTable.keys.length] ^ seed + seed + count) + code);
          count++;
        }
        missing.append(new String(codes, 0, count));
      }
      throw new IllegalStateException(LabelCodec.decode("",
          (short) (ShiftKey.value() ^ 0x7659), (short) (ShiftKey.value() ^ 0xfff)) + missing);
    }
    return new Chapter(
        owner,
        title,
        transactions);
  }

  @Override
  public Object dispatch(int methodId, Object... args) {
    // Method ids are reduced by the shared key before they are matched.
    int id = methodId % (SeedKey.value() ^ 0xed2504f1);
    // Unknown reduced ids return null here instead of going to a superclass.
    switch (id) {
      case 4:
        return withPolicy((AppDescriptor) args[0]);
      case 2:
        return build();
      case 3:
        return withTitle((String) args[0]);
      case 1:
        return withExtensions((List<SerializableInfo>) args[0]);
      default:
        return null;
    }
  }
}
