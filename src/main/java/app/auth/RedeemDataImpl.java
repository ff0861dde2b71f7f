/*
 * Immutable value pairing an out-of-band redeem token with its redeem URI. Each public method
 * (equals, hashCode, redeemUrl, toString, token) passes a fixed selector to route, which takes the
 * remainder modulo a divisor derived from KeyProvider2.getSeed() and runs the matching case.
 * invoke opens the same router to any selector. Equality and hashing both use the token and URI
 * together, so the two stay consistent.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.RedeemData;

import java.net.URI;

final class RedeemDataImpl extends RedeemDataFactory {
    private final URI redeemUriValue;
    private final String tokenValue;

    /**
     * Neither argument is checked, but equals and hashCode dereference both fields, so both must
     * be non-null.
     */
    RedeemDataImpl(String token, URI redeemUrl) {
        this.tokenValue = token;
        this.redeemUriValue = redeemUrl;
    }

    /**
     * Each caller casts the result to its own type, so its selector must land on the case
     * returning that type, or the cast or unboxing fails.
     */
    private Object route(int i, Object... objArr) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            // Same reference is equal; otherwise the other object must be a RedeemDataFactory
            // whose token() and redeemUrl() both match these fields. Any other type, including
            // null, gives false.
            case 547:
                Object obj = objArr[0];
                if (obj != this) {
                    if (obj instanceof RedeemDataFactory) {
                        RedeemData redeemData = (RedeemDataFactory) obj;
                        if (!this.tokenValue.equals(redeemData.token()) || !this.redeemUriValue.equals(redeemData.redeemUrl())) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                }
                return true;
            case 1168:
                // Token hash is XORed with 1000003, multiplied by 1000003 with int wraparound,
                // then XORed with the URI hash. For example, a token hash of 0 gives 1000003 *
                // 1000003, which wraps to -721379959 before the URI hash goes in.
                return Integer.valueOf(((this.tokenValue.hashCode() ^ 1000003) * 1000003) ^ this.redeemUriValue.hashCode());
            case 1885:
                return this.redeemUriValue;
            case 2190:
                // Builds the text from decoded literal pieces placed around the token and the URL,
                // in that order.
                StringBuilder sb = new StringBuilder();
                sb.append(InvokeStrings.decode("", (short) (KeyProviderC.getSeedInt() ^ 0xffffee99), (short) (KeyProviderC.getSeedInt() ^ 0xffffce42)));
                sb.append(this.tokenValue);
                sb.append(FieldStrings.decodeString("", (short) (KeyProviderB.getIntValue() ^ 2153), (short) (KeyProviderB.getIntValue() ^ 29791)));
                sb.append(this.redeemUriValue);
                short seedHash = (short) (KeyProviderD.getConstant() ^ 30377);
                short constant = (short) (KeyProviderD.getConstant() ^ 19982);
                int[] iArr = new int[1];
                CodePointIterator codePointIterator = new CodePointIterator("");
                int i2 = 0;
                // Decodes the closing piece one code point at a time, subtracting an offset built
                // from KeyTable, the position and two seed-derived shorts before mapping each
                // point back.
                while (codePointIterator.hasNext()) {
                    int nextChar = codePointIterator.nextChar();
                    CharCodec forCode = CharCodec.forCode(nextChar);
                    iArr[i2] = forCode.decodeChar(forCode.encodeChar(nextChar) - (KeyTable.table[i2 % KeyTable.table.length] ^ ((i2 * constant) + seedHash)));
                    i2++;
                }
                sb.append(new String(iArr, 0, i2));
                return sb.toString();
            case 2197:
                return this.tokenValue;
            default:
                return null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        return ((Boolean) route(55569, o)).booleanValue();
    }

    @Override // java.lang.Object
    public int hashCode() {
        return ((Integer) route(166234, new Object[0])).intValue();
    }

    @Override // ch.nevis.mobile.sdk.api.operation.outofband.RedeemData
    public URI redeemUrl() {
        return (URI) route(9388, new Object[0]);
    }

    @Override // java.lang.Object
    public String toString() {
        return (String) route(222278, new Object[0]);
    }

    @Override // ch.nevis.mobile.sdk.api.operation.outofband.RedeemData
    public String token() {
        return (String) route(137251, new Object[0]);
    }

    /**
     * Lets outside code reach any route case with its own selector and arguments.
     */
    public Object invoke(int selector, Object... args) {
        return route(selector, args);
    }
}
