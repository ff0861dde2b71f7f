/*
 * Holds the four channel-binding strings (server endpoint, TLS server certificate, TLS-unique
 * value and a public key) as an immutable Status2 value. equals compares these strings against any
 * Status2 through its getters, and hashCode mixes the same four fields. toString places labels
 * built at runtime between the field values. The getters carry the JSON property names, including
 * cid_pubkey for the key.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess") // Model implementation
abstract class ChannelBinding extends Status2 {

  private final String serverEndPoint;
  private final String tlsServerCertificate;
  private final String tlsUnique;
  private final String cidPubkey;

  /**
   * Null is accepted for every field, and equals, hashCode and toString each handle a null field
   * explicitly.
   */
  ChannelBinding(String serverEndPoint, String tlsServerCertificate, String tlsUnique, String cidPubkey) {
    this.serverEndPoint = serverEndPoint;
    this.tlsServerCertificate = tlsServerCertificate;
    this.tlsUnique = tlsUnique;
    this.cidPubkey = cidPubkey;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any Status2 can compare equal, not only a ChannelBinding, so a different subclass whose four
    // getters return the same strings is equal to this one.
    if (o instanceof Status2) {
      Status2 that = (Status2) o;
      // A field matches when both sides are null or String.equals holds; one null and one non-null
      // side makes the whole result false.
      return (this.serverEndPoint == null ? that.getServerEndPoint() == null : this.serverEndPoint.equals(that.getServerEndPoint()))
       && (this.tlsServerCertificate == null ? that.getTlsServerCertificate() == null : this.tlsServerCertificate.equals(that.getTlsServerCertificate()))
       && (this.tlsUnique == null ? that.getTlsUnique() == null : this.tlsUnique.equals(that.getTlsUnique()))
       && (this.cidPubkey == null ? that.getCidPubkey() == null : this.cidPubkey.equals(that.getCidPubkey()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiply-and-XOR mix where a null field contributes 0 and arithmetic wraps in 32-bit int, so
    // with all four fields null the result is 1000003 to the fourth power truncated to an int; the
    // multiply between fields makes the hash depend on field order.
    int h = 1000003;
    h ^= (serverEndPoint == null) ? 0 : serverEndPoint.hashCode();
    h *= 1000003;
    h ^= (tlsServerCertificate == null) ? 0 : tlsServerCertificate.hashCode();
    h *= 1000003;
    h ^= (tlsUnique == null) ? 0 : tlsUnique.hashCode();
    h *= 1000003;
    h ^= (cidPubkey == null) ? 0 : cidPubkey.hashCode();
    return h;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // the labels between the field values are decoded at runtime
    short key = (short) (SaltSource.value() ^ 0x1d13);
    // The array size caps the label length; more code points than this would throw
    // ArrayIndexOutOfBoundsException.
    int[] chars = new int[38];
    CodePointReader reader = new CodePointReader("");
    int count = 0;
    while (reader.hasMore()) {
      int codePoint = reader.nextCodePoint();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      int encoded = codec.encodeChar(codePoint);
      // Because + binds tighter than ^, the table entry is XORed with key + key + count before the
      // encoded value is added; the table index cycles by count modulo its length.
      chars[count] = codec.decodeChar((KeyTable.key[count % KeyTable.key.length] ^ key + key + count) + encoded);
      count++;
    }
    builder.append(new String(chars, 0, count)).append(serverEndPoint);

    // This label uses no key table: key and position are added, and a second SeedSource-derived
    // offset is subtracted.
    short key1 = (short) (SeedSource.value() ^ 0xffffe441);
    short offset1 = (short) (SeedSource.value() ^ 0xffffdf68);
    int[] chars1 = new int[31];
    CodePointReader reader1 = new CodePointReader("");
    int count1 = 0;
    while (reader1.hasMore()) {
      int codePoint = reader1.nextCodePoint();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      chars1[count1] = codec.decodeChar(key1 + count1 + codec.encodeChar(codePoint) - offset1);
      count1++;
    }
    builder.append(new String(chars1, 0, count1)).append(tlsServerCertificate);

    // Here the position is multiplied by step2 before being added to twice the key, so each
    // character's shift grows by step2.
    short key2 = (short) (MaskSource.value() ^ 0xfffff3c7);
    short step2 = (short) (MaskSource.value() ^ 0xffff9f23);
    int[] chars2 = new int[20];
    CodePointReader reader2 = new CodePointReader("");
    int count2 = 0;
    while (reader2.hasMore()) {
      int codePoint = reader2.nextCodePoint();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      int encoded = codec.encodeChar(codePoint);
      chars2[count2] = codec.decodeChar((KeyTable.key[count2 % KeyTable.key.length] ^ key2 + key2 + count2 * step2)
          + encoded);
      count2++;
    }
    // The text between tlsUnique and cidPubkey comes from ClassNames.decode with two
    // ConstantPool-derived shorts rather than from an inline loop.
    builder.append(new String(chars2, 0, count2)).append(tlsUnique)
        .append(ClassNames.decode("",
            (short) (ConstantPool.nextInt2() ^ 0x9ff), (short) (ConstantPool.nextInt2() ^ 0xf74)))
        .append(cidPubkey);

    short key3 = (short) (SeedSource.value() ^ 0xffffe1da);
    short offset3 = (short) (SeedSource.value() ^ 0xffffe5b1);
    int[] chars3 = new int[1];
    CodePointReader reader3 = new CodePointReader("");
    int count3 = 0;
    while (reader3.hasMore()) {
      int codePoint = reader3.nextCodePoint();
      CharCodec codec = CharCodec.forCodePoint(codePoint);
      // The closing text adds offset3, where the second label subtracts its offset.
      chars3[count3] = codec.decodeChar(key3 + count3 + codec.encodeChar(codePoint) + offset3);
      count3++;
    }
    return builder.append(new String(chars3, 0, count3)).toString();
  }

  @SuppressWarnings("WeakerAccess")// Model implementation
  @SerializedName("serverEndPoint")
  @Override
  public String getServerEndPoint() {
    return serverEndPoint;
  }

  @SuppressWarnings("WeakerAccess")// Model implementation
  @SerializedName("tlsServerCertificate")
  @Override
  public String getTlsServerCertificate() {
    return tlsServerCertificate;
  }

  @SuppressWarnings("WeakerAccess")// Model implementation
  @SerializedName("tlsUnique")
  @Override
  public String getTlsUnique() {
    return tlsUnique;
  }

  @SuppressWarnings("WeakerAccess")// Model implementation
  @SerializedName("cid_pubkey")
  @Override
  public String getCidPubkey() {
    return cidPubkey;
  }

}
