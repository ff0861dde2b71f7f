/*
 * Holds the five values of a request descriptor (version pair, operation, app ID, label and header
 * extensions) and gives them value semantics. The constructor rejects a null version, operation or
 * extension list, while app ID and label may be null. Every getter, equals, hashCode and toString
 * goes through one private dispatcher that takes an int selector, reduces it modulo a key from
 * KeyProvider2 and switches on the result. The public dispatch method exposes that same dispatcher
 * to callers that already hold a selector.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class BaseRequest extends AppDescriptor {

    /**
     * Never null once constructed; equals and hashCode dereference it without a check.
     */
    private final ShortPair2 version;

    private final String operation;

    private final String appId;

    private final String label;

    /**
     * Never null, and compared with List.equals, so element order matters in equality.
     */
    private final List<HeaderEntry> extensions;

    BaseRequest(ShortPair2 version, String operation, String appId, String label, List<HeaderEntry> extensions) {
        // Checks run in order version, operation, extensions; the first null found throws, and
        // later arguments are not examined.
        if(version == null) {
            // The exception text is built one code point at a time from a CodePointIterator,
            // mixing each code point with a KeyProviderB-derived key, the loop index and a
            // KeyTable entry chosen by index modulo the table length.
            short key = (short)(KeyProviderB.getIntValue() ^ 0x2a09);
            int[] chars = new int[12];
            CodePointIterator iterator = new CodePointIterator("");

            int count;
            for(count = 0; iterator.hasNext(); ++count) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                int encoded = codec.encodeChar(codePoint);
                chars[count] = codec.decodeChar((KeyTable.table[count % KeyTable.table.length] ^ key + key + count) + encoded);
            }

            String message = new String(chars, 0, count);
            throw new NullPointerException(message);
        } else {
            this.version = version;
            if(operation == null) {
                String message = LookupStrings.decodeWithKeys("",
                        (short)(KeyProviderB.getIntValue() ^ 0x1dcf), (short)(KeyProviderB.getIntValue() ^ 0x3da6));
                throw new NullPointerException(message);
            } else {
                this.operation = operation;
                // App ID and label are stored without a null check; equality, hashing and toString
                // allow for them being null.
                this.appId = appId;
                this.label = label;
                if(extensions == null) {
                    throw new NullPointerException(LookupStrings.decodeWithShift("", (short)(ConstantPool.nextInt2() ^ 0x174)));
                } else {
                    this.extensions = extensions;
                }
            }
        }
    }

    // Routes calls by the selector reduced modulo a runtime key.
    private Object dispatch91(int selector, Object... args) {
        // The modulus is computed on every call from KeyProvider2, so which case a fixed selector
        // reaches depends on that runtime value.
        switch(selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
        case 1:
            return this.appId;
        case 2:
            return this.extensions;
        case 3:
            return this.operation;
        case 4:
            return this.label;
        case 5:
            return this.version;
        case 547: {
            // The equality case requires args to hold at least one element, the object to compare.
            Object other = args[0];
            boolean result = true;
            if(other != this) {
                // Any AppDescriptor can compare equal, not just BaseRequest, because the other
                // side is read through its getters.
                if(other instanceof AppDescriptor) {
                    AppDescriptor that = (AppDescriptor)other;
                    if(this.version.equals(that.getVersion()) && this.operation.equals(that.getOperation())) {
                        if(this.appId == null ? that.getAppId() == null : this.appId.equals(that.getAppId())) {
                            // The label is matched against the other object's getName, null-aware:
                            // two null labels match, a null and a non-null do not.
                            if((this.label == null ? that.getName() != null : !this.label.equals(that.getName()))
                                    || !this.extensions.equals(that.getExtensions())) {
                                result = false;
                            }
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                } else {
                    result = false;
                }
            }

            return result;
        }
        case 1168: {
            // Each field is folded in with the multiplier 1000003 and int overflow wraps. For
            // example, a version hash of 0 gives (0 ^ 1000003) * 1000003 = 1000006000009, which
            // wraps to -721379959 before the operation hash is XORed in.
            int hash = ((this.version.hashCode() ^ 1000003) * 1000003 ^ this.operation.hashCode()) * 1000003;
            // A null app ID contributes 0, matching the null-aware check in the equality case.
            hash = (hash ^ (this.appId == null ? 0 : this.appId.hashCode())) * 1000003;
            return (hash ^ (this.label != null ? this.label.hashCode() : 0)) * 1000003 ^ this.extensions.hashCode();
        }
        case 2190: {
            // The text is assembled as a fixed fragment before each field, in the order version,
            // operation, app ID, label, extensions; null fields are appended as "null" by
            // StringBuilder.
            StringBuilder builder = new StringBuilder();
            short first = (short)(KeyProviderC.getSeedInt() ^ 0xffffa1e8);
            short second = (short)(KeyProviderC.getSeedInt() ^ 0xffffda83);
            int[] chars = new int[24];
            CodePointIterator iterator = new CodePointIterator("");

            int count;
            for(count = 0; iterator.hasNext(); ++count) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                // Each fragment uses its own key pair and mixing formula, so the four loops below
                // are not interchangeable.
                chars[count] = codec.decodeChar(first + count + codec.encodeChar(codePoint) - second);
            }

            builder.append(new String(chars, 0, count)).append(this.version);
            first = (short)(KeyProviderD.getValue() ^ 0x295c);
            second = (short)(KeyProviderD.getValue() ^ 0x4e0b);
            chars = new int[12];
            iterator = new CodePointIterator("");

            for(count = 0; iterator.hasNext(); ++count) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                int encoded = codec.encodeChar(codePoint);
                chars[count] = codec.decodeChar((KeyTable.table[count % KeyTable.table.length] ^ first + first + count * second)
                        + encoded);
            }

            builder.append(new String(chars, 0, count)).append(this.operation)
                    .append(StringDecoderH.decode("",
                            (short)(KeyProvider2.getSeed() ^ 0x4760), (short)(KeyProvider2.getSeed() ^ 0x233d)))
                    .append(this.appId);
            first = (short)(KeySourceE.getKey() ^ 0xffff926a);
            second = (short)(KeySourceE.getKey() ^ 0xfffff026);
            chars = new int[13];
            iterator = new CodePointIterator("");

            for(count = 0; iterator.hasNext(); ++count) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                chars[count] = codec.decodeChar(first + count + codec.encodeChar(codePoint) + second);
            }

            builder.append(new String(chars, 0, count)).append(this.label);
            first = (short)(KeyProviderB.getIntValue() ^ 0x53ee);
            second = (short)(KeyProviderB.getIntValue() ^ 0x7bbb);
            chars = new int[13];
            iterator = new CodePointIterator("");

            for(count = 0; iterator.hasNext(); ++count) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                chars[count] = codec.decodeChar((count * second ^ first) + codec.encodeChar(codePoint));
            }

            return builder.append(new String(chars, 0, count)).append(this.extensions)
                    .append(LookupStringDecoderF.decodeString("", (short)(KeyProvider2.getSeed() ^ 0x6ecf))).toString();
        }
        default:
            return null;
        }
    }

    @Override
    public boolean equals(Object other) {
        // The dispatcher result is unboxed directly, so this relies on the selector reaching a
        // case that returns a Boolean.
        return ((Boolean)this.dispatch91(180619, other)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer)this.dispatch91(203749)).intValue();
    }

    @Override
    public String toString() {
        return (String)this.dispatch91(209773);
    }

    /**
     * The JSON names "op", "appID", "upv" and "exts" are attached to the getters; getName carries
     * no such annotation.
     */
    @SerializedName("op")
    @Override
    public String getOperation() {
        return (String)this.dispatch91(125053);
    }

    @SerializedName("appID")
    @Override
    public String getAppId() {
        return (String)this.dispatch91(45019);
    }

    @Override
    public String getName() {
        return (String)this.dispatch91(160068);
    }

    @SerializedName("upv")
    @Override
    public ShortPair2 getVersion() {
        return (ShortPair2)this.dispatch91(230097);
    }

    @SerializedName("exts")
    @Override
    public List<HeaderEntry> getExtensions() {
        // The raw List cast is unchecked; element types are not verified here.
        return (List)this.dispatch91(240098);
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        // Passes the selector and arguments through unchanged, so callers reach every private
        // case, including equality, which needs args[0].
        return this.dispatch91(selector, args);
    }
}
