/*
 * Value object for an out-of-band payload: content type, version, redeem data and an optional
 * extra text. All accessors, plus equals, hashCode and toString, route through dispatchValue,
 * where the id modulo a KeyProvider2.getSeed()-derived value selects the case. Equality reads the
 * other side through its OutOfBandPayloadBase accessors, so it can match another subclass holding
 * the same values. The hash combines the four fields in the same order that equals compares them.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.ContentType;
import ch.nevis.mobile.sdk.api.operation.outofband.RedeemData;

final class CredentialValue extends OutOfBandPayloadBase {
    private final String version;
    private final RedeemData redeemData;
    private final ContentType contentType;
    /**
     * The only field handled when null. contentType, version and redeemData are dereferenced
     * directly in equals and hashCode, so a null there throws NullPointerException.
     */
    private final String extra;

    CredentialValue(ContentType contentType, String version, RedeemData redeemData, String extra) {
        this.contentType = contentType;
        this.version = version;
        this.redeemData = redeemData;
        this.extra = extra;
    }

    private Object dispatchValue(int id, Object... args) {
        int hash;
        // Starts true and is cleared only by a failing comparison. Comparing an object with itself
        // therefore returns true without any field checks.
        boolean production = true;
        switch (id % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return this.extra;
            case 547:
                Object obj = args[0];
                if (obj != this) {
                    // Null and any object that is not a payload fail instanceof and compare
                    // unequal.
                    if (obj instanceof OutOfBandPayloadBase) {
                        OutOfBandPayloadBase outOfBandPayloadBase2 = (OutOfBandPayloadBase) obj;
                        if (this.contentType.equals(outOfBandPayloadBase2.contentType()) && this.version.equals(outOfBandPayloadBase2.version()) && this.redeemData.equals(outOfBandPayloadBase2.redeemData())) {
                            // Null-safe comparison of the extra text: two nulls count as equal,
                            // but a single null does not.
                            if (this.extra != null) {
                                if (!this.extra.equals(outOfBandPayloadBase2.payloadText())) {
                                    production = false;
                                }
                            } else if (outOfBandPayloadBase2.payloadText() != null) {
                                production = false;
                            }
                        } else {
                            production = false;
                        }
                    } else {
                        production = false;
                    }
                }
                return Boolean.valueOf(production);
            case 356:
                return this.contentType;
            case 1168:
                // Starts with h = contentType.hashCode() ^ 1000003, then repeats h *= 1000003 and
                // XORs in the next field's hash. A null extra contributes 0. For example, a
                // contentType hash of 0 gives h = 1000003, and the first multiply wraps the int to
                // -721379959 before version's hash is XORed in.
                hash = this.contentType.hashCode();
                hash = hash ^ 1000003;
                hash *= 1000003;
                hash ^= this.version.hashCode();
                hash *= 1000003;
                hash ^= this.redeemData.hashCode();
                hash *= 1000003;
                return (this.extra == null ? 0 : this.extra.hashCode()) ^ hash;
            case 1884:
                return this.redeemData;
            case 2190: {
                // Alternates decoded label strings with the field values. Each label is rebuilt
                // from code points shifted by keys derived from KeyProviderC, KeyProviderB or
                // ConstantPool, combined with the character index.
                StringBuilder builder = new StringBuilder();
                short key1 = (short) (KeyProviderC.getSeedInt() ^ 0xffff9b57);
                short key2 = (short) (KeyProviderC.getSeedInt() ^ 0xffffa537);
                int[] chars1 = new int[36];
                CodePointReader reader1 = new CodePointReader("");
                int count1 = 0;
                while (reader1.hasNext()) {
                    int codePoint = reader1.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars1[count1] = codec.fromValue((count1 * key2 ^ key1) + codec.toValue(codePoint));
                    count1++;
                }
                builder.append(new String(chars1, 0, count1)).append(this.contentType);
                short key3 = (short) (KeyProviderB.getIntValue() ^ 0x27ec);
                int[] chars2 = new int[10];
                CodePointReader reader2 = new CodePointReader("");
                int count2 = 0;
                while (reader2.hasNext()) {
                    int codePoint = reader2.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars2[count2] = codec.fromValue((key3 ^ count2) + codec.toValue(codePoint));
                    count2++;
                }
                builder.append(new String(chars2, 0, count2)).append(this.version);
                short key4 = (short) (KeyProviderB.getIntValue() ^ 0x660a);
                short key5 = (short) (KeyProviderB.getIntValue() ^ 0x1811);
                int[] chars3 = new int[13];
                CodePointReader reader3 = new CodePointReader("");
                int count3 = 0;
                while (reader3.hasNext()) {
                    int codePoint = reader3.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars3[count3] = codec.fromValue(codec.toValue(codePoint) - (count3 * key5 ^ key4));
                    count3++;
                }
                builder.append(new String(chars3, 0, count3)).append(this.redeemData)
                        .append(StringDecoderC.decodeText("", (short) (KeyProviderC.getSeedInt() ^ 0xffffe2f9)))
                        .append(this.extra);
                short key6 = (short) (ConstantPool.nextInt2() ^ 0x6ca1);
                int[] chars4 = new int[1];
                CodePointReader reader4 = new CodePointReader("");
                int count4 = 0;
                while (reader4.hasNext()) {
                    int codePoint = reader4.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    chars4[count4] = codec.fromValue(codec.toValue(codePoint)
                            - (KeyTable.values[count4 % KeyTable.values.length] ^ key6 + count4));
                    count4++;
                }
                return builder.append(new String(chars4, 0, count4)).toString();
            }
            case 2288:
                return this.version;
            default:
                return null;
        }
    }

    @Override
    public ContentType contentType() {
        return (ContentType) dispatchValue(2857);
    }

    @Override
    public boolean equals(Object obj) {
        // Unboxes the dispatcher's Boolean. A null from the default branch would throw
        // NullPointerException here, and hashCode unboxes its Integer the same way.
        return ((Boolean) dispatchValue(60571, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatchValue(198747)).intValue();
    }

    @Override
    public RedeemData redeemData() {
        return (RedeemData) dispatchValue(114429);
    }

    @Override
    public String toString() {
        return (String) dispatchValue(39705);
    }

    @Override
    public String version() {
        return (String) dispatchValue(99827);
    }

    @Override
    String payloadText() {
        // Package-private accessor for extra, which equals calls on the other object when
        // comparing texts.
        return (String) dispatchValue(47520);
    }

    public Object invoke(int id, Object... args) {
        return dispatchValue(id, args);
    }
}
