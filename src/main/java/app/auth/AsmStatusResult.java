/*
 * Immutable result of an asynchronous operation. It holds a status code, a list of header entries
 * and two optional parts, a ClientMarker and an AuthenticatorResult2, and exposes them through the
 * overridden AsyncOperationResult getters. equals and hashCode cover all four values. toString
 * interleaves the four values with text pieces built at run time. invoke maps a numeric selector
 * onto the getters, onto equals, hashCode and toString, or onto the superclass dispatcher.
 */
package app.auth;

import ch.nevis.mobile.sdk.asm.AsmStatusCode;

import java.util.List;

final class AsmStatusResult extends AsyncOperationResult {

    private final AsmStatusCode statusCode;
    private final List<HeaderEntry> items;
    //nullable
    private final ClientMarker marker;
    //nullable
    private final AuthenticatorResult2 authResult;

    /**
     * statusCode and items must be non-null, because equals and hashCode dereference them without
     * a check; marker and authResult may be null.
     */
    AsmStatusResult(final AsmStatusCode statusCode, final List<HeaderEntry> items,
                    final ClientMarker marker, final AuthenticatorResult2 authResult) {
        this.statusCode = statusCode;
        this.items = items;
        this.marker = marker;
        this.authResult = authResult;
    }

    @Override
    public AsmStatusCode getStatusCode() {
        return statusCode;
    }

    @Override
    ClientMarker getChallenge() {
        return marker;
    }

    @Override
    AuthenticatorResult2 getMetadata() {
        return authResult;
    }

    @Override
    public List<HeaderEntry> getItems() {
        return items;
    }

    @Override
    public boolean equals(final Object that) {
        // The other object only needs to be an AsyncOperationResult, not this class. Its values
        // are read through its getters, so any subclass that reports the same four values compares
        // equal.
        boolean result = false;
        if (that == this) {
            result = true;
        } else if (that instanceof AsyncOperationResult) {
            AsyncOperationResult res = (AsyncOperationResult) that;
            result = statusCode.equals(res.getStatusCode()) && items.equals(
                    res.getItems());
            // A null marker or authResult on this side matches only a null from the other side;
            // otherwise the non-null value's equals decides.
            result = result && (marker == null ? res.getChallenge() == null :
                    marker.equals(res.getChallenge())) && (authResult == null ?
                    res.getMetadata() == null : authResult.equals(res.getMetadata()));
        }
        return result;
    }

    @Override
    public int hashCode() {
        int res = 1;
        // Each step multiplies the running value by 1000003 and XORs in the next field's hash, so
        // field order matters. After the first step, with status code hash h, the value is 1000003
        // ^ h; int overflow wraps. A null optional field contributes 0.
        res = (res * 1000003) ^ statusCode.hashCode();
        res = (res * 1000003) ^ items.hashCode();
        res = (res * 1000003) ^ (marker == null ? 0 : marker.hashCode());
        res = (res * 1000003) ^ (authResult == null ? 0 : authResult.hashCode());
        return res;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The text pieces are rebuilt on every call. Each loop maps the code points it reads
        // through a CharCodec, using a shift that depends on a key provider seed and the position,
        // into an array with room for 23 code points.
        short seed = (short) (KeyProviderD.getSeed() ^ 0x4a3);
        short offset = (short) (KeyProviderD.getSeed() ^ 0x1389);
        int[] codePoints = new int[23];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[length] = codec.fromValue(seed + length + codec.toValue(codePoint) - offset);
            length++;
        }
        // The output order is a text piece, statusCode, a piece, items, then a piece, marker, a
        // piece, authResult and a final piece; a null optional field is appended as "null".
        builder.append(new String(codePoints, 0, length)).append(statusCode).append(
                FieldStrings.decodeString("",
                        (short) (KeyProviderC.getSeedInt() ^ 0xffff9be6),
                        (short) (KeyProviderC.getSeedInt() ^ 0xfffff8a5)))
                .append(items);
        short seed2 = (short) (KeyProviderC.getSeedInt() ^ 0xffffea3f);
        short step = (short) (KeyProviderC.getSeedInt() ^ 0xffffaa96);
        int[] codePoints2 = new int[23];
        CodePointReader reader2 = new CodePointReader("");
        int length2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.next();
            CharCodec codec = CharCodec.forCodePoint(codePoint);
            // The value subtracted at position n is the DecodeKeys.table entry at n modulo the
            // table length XORed with n * step + seed2; + binds tighter than ^, so the sum is
            // formed first.
            codePoints2[length2] = codec.fromValue(codec.toValue(codePoint)
                    - (DecodeKeys.table[length2 % DecodeKeys.table.length] ^ length2 * step + seed2));
            length2++;
        }
        return builder.append(new String(codePoints2, 0, length2)).append(marker).append(StringDecoderE.buildText("",
                        (short) (KeyProviderB.getIntValue() ^ 0xdc4),
                        (short) (KeyProviderB.getIntValue() ^ 0x2868))).append(authResult).append(StringDecoderF.decodeString("",
                        (short) (MersenneRandom.seed() ^ 0xffffe33b),
                        (short) (MersenneRandom.seed() ^ 0xffff8001))).toString();
    }

    /**
     * The selector is reduced with Java's %, whose result takes the sign of i, by
     * KeyProvider2.getSeed() XOR a constant; the remainder selects the result.
     */
    public Object invoke(int i, Object... args) {
        int index = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 2:
                return items;
            case 3:
                return authResult;
            case 4:
                return marker;
            case 6:
                return statusCode;
            case 547:
                return equals(args[0]);
            case 1168:
                return hashCode();
            case 2190:
                return toString();
            default:
                // Any other remainder is passed on already reduced, not as the raw selector.
                return super.dispatch(index, args);
        }
    }
}
