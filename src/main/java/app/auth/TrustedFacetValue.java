/*
 * Holds an app id, an aaid list, a facet id and a list of KeyedRecord entries as an immutable
 * value. The constructor rejects every null argument, so no field is ever null afterwards. Each
 * public method, including equals, hashCode and toString, passes a fixed selector to handle. The
 * remainder of that selector picks one field read or one of the value operations, and dispatch2
 * exposes the same entry for any selector.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class TrustedFacetValue extends AaidResponse {
    private final String appId;
    private final List<String> aaids;
    private final String facetId;
    private final List<KeyedRecord> aaidAndKeyIds;

    /**
     * Arguments are checked in the order appId, aaids, facetId, aaidAndKeyIds, and the first null
     * one decides which exception is thrown. Fields are assigned only when all four are non-null,
     * so the equals, hashCode and toString bodies can dereference them directly.
     */
    TrustedFacetValue(String appId, List<String> aaids, String facetId, List<KeyedRecord> aaidAndKeyIds) {
        // Each null argument is reported with its own encoded message.
        if (appId == null) {
            short s1 = (short) (KeyProviderB.getIntValue() ^ 0x3157);
            short s2 = (short) (KeyProviderB.getIntValue() ^ 0x4b1);
            // One slot is filled per code point, and only the filled prefix becomes the message
            // string.
            int[] is = new int[9];
            CodePointIterator iterator = new CodePointIterator("");
            int i = 0;
            while (iterator.hasMore()) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // In the codec's decoded form each code point moves by s2 - s1 - i, so the offset
                // changes with position.
                is[i] = codec.encode(codec.decode(codePoint) - (s1 + i) + s2);
                i++;
            }
            throw new NullPointerException(new String(is, 0, i));
        } else if (aaids == null) {
            short s1 = (short) (KeyProviderD.getKey() ^ 0x3fcf);
            int[] is = new int[10];
            CodePointIterator iterator = new CodePointIterator("");
            int i = 0;
            while (iterator.hasMore()) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                is[i] = codec.encode(codec.decode(codePoint) - (s1 + s1 + i));
                i++;
            }
            throw new NullPointerException(new String(is, 0, i));
        } else if (facetId == null) {
            short s1 = (short) (KeySourceE.nextInt() ^ 0xffff8c8a);
            int[] is = new int[13];
            CodePointIterator iterator = new CodePointIterator("");
            int i = 0;
            while (iterator.hasMore()) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                is[i] = codec.encode(codec.decode(codePoint) - (s1 + s1 + s1 + i));
                i++;
            }
            throw new NullPointerException(new String(is, 0, i));
        } else if (aaidAndKeyIds != null) {
            this.appId = appId;
            this.aaids = aaids;
            this.facetId = facetId;
            this.aaidAndKeyIds = aaidAndKeyIds;
        } else {
            short s1 = (short) (KeyProviderB.getIntValue() ^ 0x3552);
            int[] is = new int[19];
            CodePointIterator iterator = new CodePointIterator("");
            int i = 0;
            while (iterator.hasMore()) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                is[i] = codec.encode(s1 + s1 + i + codec.decode(codePoint));
                i++;
            }
            throw new NullPointerException(new String(is, 0, i));
        }
    }

    // Selects the operation from the remainder of the selector.
    private Object handle(int i, Object... os) {
        // The remainder keeps the sign of i, so a negative selector from dispatch2 falls to
        // default and yields null. Selectors with the same remainder pick the same operation.
        int selector = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (selector) {
            case 1:
                return this.aaidAndKeyIds;
            case 2:
                return this.aaids;
            case 3:
                return this.appId;
            case 4:
                return this.facetId;
            // Identity returns true at once. Otherwise any AaidResponse is compared through its
            // getters, pairing appId with getAaidLabel and facetId with getAaidStatus. A null or
            // other argument gives false, because instanceof is false for null.
            case 547: {
                Object obj = os[0];
                if (obj == this) {
                    return true;
                }
                if (obj instanceof AaidResponse) {
                    AaidResponse confAppId = (AaidResponse) obj;
                    return this.appId.equals(confAppId.getAaidLabel()) && this.aaids.equals(confAppId.getAaids())
                            && this.facetId.equals(confAppId.getAaidStatus())
                            && this.aaidAndKeyIds.equals(confAppId.getAaidAndKeyIds());
                }
                return false;
            }
            case 1168:
                // Folds the four hashes in field order with multiplier 1000003. It starts from
                // appId.hashCode() ^ 1000003, then repeatedly multiplies by 1000003 and xors in
                // the next hash, letting int overflow wrap. For example, an appId hash of 0 gives
                // a first term of 1000003.
                return (((this.appId.hashCode() ^ 1000003) * 1000003 ^ this.aaids.hashCode()) * 1000003
                        ^ this.facetId.hashCode()) * 1000003 ^ this.aaidAndKeyIds.hashCode();
            case 2190: {
                // Alternates decoder-produced pieces with the field values in the order appId,
                // aaids, facetId, aaidAndKeyIds, then appends one closing piece. The lists
                // contribute their own toString text.
                StringBuilder builder = new StringBuilder()
                        .append(KeyedStringDecoder.decode("", (short) (KeyProviderB.getIntValue() ^ 0x2367)))
                        .append(this.appId)
                        .append(PairStringDecoder.decode("", (short) (SeedProvider.getValue() ^ 0x6c1d),
                                (short) (SeedProvider.getValue() ^ 0x4cf1)))
                        .append(this.aaids);
                short s = (short) (KeyProvider2.getSeed() ^ 0x8c3);
                short s1 = (short) (KeyProvider2.getSeed() ^ 0x147f);
                int[] is = new int[11];
                CodePointIterator iterator = new CodePointIterator("");
                int i2 = 0;
                while (iterator.hasMore()) {
                    int codePoint = iterator.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    int decoded = codec.decode(codePoint);
                    // Precedence groups this as KeyTable.values[...] ^ (s + s + i2 * s1) before
                    // the decoded value is added. The modulo wraps the table index so later
                    // positions reuse its entries.
                    is[i2] = codec.encode((KeyTable.values[i2 % KeyTable.values.length] ^ s + s + i2 * s1) + decoded);
                    i2++;
                }
                StringBuilder builder1 = builder.append(new String(is, 0, i2)).append(this.facetId)
                        .append(FieldStrings.decodeString("", (short) (KeyProviderB.getIntValue() ^ 0x44bf),
                                (short) (KeyProviderB.getIntValue() ^ 0x2d1e)))
                        .append(this.aaidAndKeyIds);
                short s2 = (short) (KeyProviderD.getKey() ^ 0x4050);
                short s3 = (short) (KeyProviderD.getKey() ^ 0x7283);
                int[] is1 = new int[1];
                CodePointIterator iterator1 = new CodePointIterator("");
                int i3 = 0;
                while (iterator1.hasMore()) {
                    int codePoint = iterator1.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    is1[i3] = codec.encode(s2 + i3 + codec.decode(codePoint) + s3);
                    i3++;
                }
                return builder1.append(new String(is1, 0, i3)).toString();
            }
            default:
                return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // The cast unboxes whatever handle returns, so the selector has to reach the comparison
        // case; a null or non-Boolean result would throw here.
        return (Boolean) handle(48066, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) handle(6170);
    }

    @Override
    public String toString() {
        return (String) handle(57212);
    }

    @Override // app.auth.AaidResponse
    public String getAaidLabel() {
        return (String) handle(102544);
    }

    @Override // app.auth.AaidResponse
    @SerializedName("aaid")
    public List<String> getAaids() {
        return (List) handle(175072);
    }

    @Override // app.auth.AaidResponse
    public String getAaidStatus() {
        return (String) handle(202585);
    }

    @Override // app.auth.AaidResponse
    @SerializedName("aaid_and_keyid")
    public List<KeyedRecord> getAaidAndKeyIds() {
        return (List) handle(52522);
    }

    @Override // app.auth.AaidResponse
    public Object dispatch2(int i, Object... objArr) {
        return handle(i, objArr);
    }
}
