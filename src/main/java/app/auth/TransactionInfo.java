/*
 * Abstract value type for a transaction response, holding an owner, a label, a transaction list
 * and a details descriptor. All four are required, and the constructor checks them in that order,
 * so the first null field is the one reported. Accessors return the stored references. getHeader
 * gives a new AuthConfigBuilder seeded from this object. equals and hashCode use all four fields,
 * and toString lists them between codec-built labels.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class TransactionInfo extends TransactionResponse {

  private final AppDescriptor owner;
  private final String label;
  private final List<TcDisplayInfo> transactions;
  private final Descriptor details;

  TransactionInfo(AppDescriptor owner, String label, List<TcDisplayInfo> transactions, Descriptor details) {
    // Each null check throws NullPointerException with its own message, so the exception names the
    // missing argument.
    if (owner == null) throw new NullPointerException(StringCodec.decode("", (short) (SeedKey.value() ^ 0x532c)));
    this.owner = owner;
    if (label == null) {
      short seed = (short) (SaltKey.value() ^ 0x1579);
      int[] codes = new int[14];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        // The label message shifts each code by twice the seed plus the index.
        codes[count] = mapper.fromCode(seed + seed + count + mapper.toCode(codePoint));
        count++;
      }
      throw new NullPointerException(new String(codes, 0, count));
    }
    this.label = label;
    if (transactions == null) throw new NullPointerException(TextCodec.decode("",
        (short) (ShiftKey.value() ^ 0x2b9), (short) (ShiftKey.value() ^ 0x3dbe)));
    this.transactions = transactions;
    if (details == null) {
      short seed = (short) (MersenneRandom.nextInt() ^ 0xffffaf5c);
      int[] codes = new int[11];
      CodePointReader reader = new CodePointReader("");
      int count = 0;
      while (reader.hasNext()) {
        int codePoint = reader.next();
        GlyphMapper mapper = GlyphMapper.of(codePoint);
        // The details message shifts each code by the seed plus the index.
        codes[count] = mapper.fromCode(seed + count + mapper.toCode(codePoint));
        count++;
      }
      throw new NullPointerException(new String(codes, 0, count));
    }
    this.details = details;
  }

  @Override
  public Builder getHeader() {
    // A fresh builder is returned on each call, so edits to it never change this object.
    return new AuthConfigBuilder(this);
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  @SerializedName("transaction")
  public List<TcDisplayInfo> getTransactions() {
    return transactions;
  }

  @Override
  public AppDescriptor getConfig() {
    return owner;
  }

  @Override
  public Descriptor getSignature() {
    return details;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof TransactionResponse) {
      TransactionResponse that = (TransactionResponse) o;
      // No null guards are needed because the constructor rejects every null field; any
      // TransactionResponse with equal accessor values matches.
      return (this.owner.equals(that.getConfig()))
          && (this.label.equals(that.getLabel()))
          && (this.transactions.equals(that.getTransactions()))
          && (this.details.equals(that.getSignature()));
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    // Multiply by 1000003, then XOR each field hash, in the order equals compares them.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= owner.hashCode();
    h$ *= 1000003;
    h$ ^= label.hashCode();
    h$ *= 1000003;
    h$ ^= transactions.hashCode();
    h$ *= 1000003;
    h$ ^= details.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // The text is built as label, owner, label, label text, then the transaction list and details
    // below with their own labels.
    StringBuilder builder = new StringBuilder()
        .append(StringCodec.unmask("", (short) (SeedKey.value() ^ 0x5f1a))).append(owner)
        .append(StringCodec.decodeWithKeys("",
            (short) (RandomSource.nextInt2() ^ 0x1baa), (short) (RandomSource.nextInt2() ^ 0x6f09)))
        .append(label);
    short seed = (short) (SeedKey.value() ^ 0x7461);
    int[] codes = new int[15];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasNext()) {
      int codePoint = reader.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      int code = mapper.toCode(codePoint);
      // The key-table entry is XORed with (seed + seed + count), since + binds tighter than ^.
      codes[count] = mapper.fromCode((KeyTable.keys[count % KeyTable.keys.length] ^ seed + seed + count) + code);
      count++;
    }
    builder.append(new String(codes, 0, count)).append(transactions)
        .append(LabelCodec.decode("",
            (short) (SeedKey.value() ^ 0x58), (short) (SeedKey.value() ^ 0x6dc6)))
        .append(details);
    short tailSeed = (short) (PadKey.value() ^ 0x6a0f);
    short tailStep = (short) (PadKey.value() ^ 0x52a3);
    int[] tailCodes = new int[1];
    CodePointReader tailReader = new CodePointReader("");
    int tailCount = 0;
    while (tailReader.hasNext()) {
      int codePoint = tailReader.next();
      GlyphMapper mapper = GlyphMapper.of(codePoint);
      int code = mapper.toCode(codePoint);
      tailCodes[tailCount] = mapper.fromCode(
          (KeyTable.keys[tailCount % KeyTable.keys.length] ^ tailSeed + tailSeed + tailCount * tailStep) + code);
      tailCount++;
    }
    return builder.append(new String(tailCodes, 0, tailCount)).toString();
  }

  @Override
  public Object dispatch(int methodId, Object... args) {
    // Method ids are reduced by the shared key before they are matched.
    int id = methodId % (SeedKey.value() ^ 0xed2504f1);
    // Cases 4, 2472, 2 and 1 return fields directly, and case 3 builds the same AuthConfigBuilder
    // as getHeader; other reduced ids return null.
    switch (id) {
      case 547:
        return equals(args[0]);
      case 3:
        return new AuthConfigBuilder(this);
      case 1168:
        return hashCode();
      case 4:
        return transactions;
      case 2472:
        return owner;
      case 2:
        return details;
      case 2190:
        return toString();
      case 1:
        return label;
      default:
        return null;
    }
  }
}
