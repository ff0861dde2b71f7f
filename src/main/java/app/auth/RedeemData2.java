/*
 * Holds an immutable out-of-band record of a key, a redeem URL and optional data. Its getters,
 * equals, hashCode and toString all go through one slot-switched method. The constructor requires
 * key and URL but accepts null data, and the equality, hash and text branches each handle that
 * null. Equality accepts any OutOfBandData with matching values, read through the other object's
 * getters. The text form joins decoded labels with the key, URL and data in that order.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import java.net.URI;

/**
 * Implementation of {@link OutOfBandData}.
 */
abstract class RedeemData2 extends OutOfBandData {

    RedeemData2(final String key, final URI redeemUrl, final String data) {
        // Key and URL must be non-null, since equals and hashCode dereference them directly; only
        // data may be null.
        if (key == null) {
            throw new NullPointerException(StringDecryptor.decodeLegacyString("", (short) (KeyProviderA.getConstant() ^ 0x1420)));
        }
        this.key = key;
        if (redeemUrl == null) {
            // Decode the message for the missing redeem URL.
            short offset = (short) (ConstantsA.getConstant() ^ 0x2c73);
            short base = (short) (ConstantsA.getConstant() ^ 0x4ba);
            int[] chars = new int[14];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasMore()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Each code point is lowered by offset plus its index and then by base, with room
                // for at most fourteen decoded code points.
                chars[length] = codec.fromInt(codec.toInt(codePoint) - (offset + length) - base);
                length++;
            }
            throw new NullPointerException(new String(chars, 0, length));
        }
        this.redeemUrl = redeemUrl;
        this.data = data;
    }

    // Selects the member by the slot modulo the seed-derived key.
    private Object route(int slot, Object... args) {
        // An unmatched remainder yields null. The String and URI getters pass that null through,
        // while equals and hashCode throw NullPointerException when unboxing it.
        int index = slot % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 2:
                return data;
            case 3:
                return redeemUrl;
            case 4:
                return key;
            case 547: {
                Object other = args[0];
                if (other == this) {
                    return true;
                }
                if (other instanceof OutOfBandData) {
                    OutOfBandData that = (OutOfBandData) other;
                    // The other object's getStatus value is matched against this key and its
                    // getRedeemUrl against this URL. Only when both match does the data comparison
                    // decide.
                    if (key.equals(that.getStatus()) && redeemUrl.equals(that.getRedeemUrl())) {
                        String otherData = that.getData();
                        // Null data equals only null data: both null gives true, and one null with
                        // one non-null gives false.
                        return data == null ? otherData == null : data.equals(otherData);
                    }
                }
                return false;
            }
            case 1168: {
                // Key and URL are folded with the 1000003 multiply-and-xor chain, then xored with
                // the data hash. Null data contributes 0, the same as data whose hashCode is 0.
                int hash = ((key.hashCode() ^ 0xf4243) * 1000003 ^ redeemUrl.hashCode()) * 1000003;
                return hash ^ (data != null ? data.hashCode() : 0);
            }
            case 2190: {
                StringBuilder builder = new StringBuilder();
                short prefixKey = (short) (KeyProviderA.getConstant() ^ 0x7527);
                int[] prefixChars = new int[14];
                StringCursor prefixCursor = new StringCursor("");
                int prefixLength = 0;
                while (prefixCursor.hasMore()) {
                    int codePoint = prefixCursor.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // The prefix shift is three times prefixKey plus the index, subtracted from
                    // each code point, with room for fourteen code points.
                    prefixChars[prefixLength] = codec.fromInt(codec.toInt(codePoint) - (prefixKey + prefixKey + prefixKey + prefixLength));
                    prefixLength++;
                }
                builder.append(new String(prefixChars, 0, prefixLength)).append(key);
                short urlKey = (short) (KeyProviderB.getConstant() ^ 0x6041);
                int[] urlChars = new int[12];
                StringCursor urlCursor = new StringCursor("");
                int urlLength = 0;
                while (urlCursor.hasMore()) {
                    int codePoint = urlCursor.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // The URL label shift is twice urlKey plus the index, with room for twelve
                    // code points.
                    urlChars[urlLength] = codec.fromInt(codec.toInt(codePoint) - (urlKey + urlKey + urlLength));
                    urlLength++;
                }
                builder.append(new String(urlChars, 0, urlLength)).append(redeemUrl);
                // StringBuilder.append(String) writes the text null for null data, so toString
                // never fails on a record without data.
                return builder
                        .append(ReflectionUtils.decodeStringWithOffsets("",
                                (short) (SeedGenerator3.getSeed() ^ 0x7170), (short) (SeedGenerator3.getSeed() ^ 0x69d7)))
                        .append(data)
                        .append(TextDecoder.decode("", (short) (KeyProviderC.getConstant() ^ 0xffffda40)))
                        .toString();
            }
            default:
                return null;
        }
    }

    @Override
    @SerializedName("data")
    public String getData() {
        return (String) route(122551);
    }

    @Override
    @SerializedName("redeem_url")
    public URI getRedeemUrl() {
        return (URI) route(5005);
    }

    @Override
    public String getStatus() {
        return (String) route(40020);
    }

    @Override
    public String toString() {
        return (String) route(137244);
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) route(60571, o);
    }

    @Override
    public int hashCode() {
        return (Integer) route(206250);
    }

    public Object dispatch(int slot, Object... args) {
        return route(slot, args);
    }

    private final String key;

    private final URI redeemUrl;

    private final String data;
}
