/*
 * Fixed retry policy: a maximum retry count and a delay in seconds, both set once at construction
 * and read through maxRetries() and delayInSeconds(). equals accepts any DefaultRetryPolicy and
 * compares through those accessors. hashCode mixes both values, toString surrounds them with text
 * built at run time, and dispatch exposes the same members by index.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RetryPolicy;

final class ConstantRetryPolicy extends DefaultRetryPolicy {

    private final int maxRetries;
    private final long delay;

    /**
     * Both values are stored as given; a negative count or delay is not rejected here.
     */
    ConstantRetryPolicy(int maxRetries, long delayInSeconds) {
        this.maxRetries = maxRetries;
        delay = delayInSeconds;
    }

    @Override
    public int maxRetries() {
        return maxRetries;
    }

    @Override
    public long delayInSeconds() {
        return delay;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof DefaultRetryPolicy) {
            RetryPolicy.Constant that = (DefaultRetryPolicy) o;
            // The other policy's values come through its accessors, so a different
            // DefaultRetryPolicy with the same count and delay compares equal.
            return this.maxRetries == that.maxRetries() && this.delay == that.delayInSeconds();
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= maxRetries;
        h *= 1000003;
        // The 64-bit delay is folded into an int by XORing its high and low halves. For example, a
        // delay of 5 contributes 5, and a delay of 1L << 32 contributes 1.
        h ^= (int) ((delay >>> 32) ^ delay);
        return h;
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        // The output is a prefix from MethodNameDecoder, then maxRetries, a 17-slot fragment, the
        // delay, and a suffix from LookupStringDecoderB.
        StringBuilder strBuilder1 = strBuilder.append(MethodNameDecoder.decodeString("",
                (short) (KeyProviderD.nextValue() ^ 0xe38), (short) (KeyProviderD.nextValue() ^ 0x5778)));
        strBuilder1 = strBuilder1.append(maxRetries);
        CodePointIterator decode1;
        decode1 = new CodePointIterator("");
        final short key1 = (short) (ConfigValues.randomInt() ^ 0x2fb9);
        int pos1 = 0;
        int codePoints1[] = new int[17];
        while (decode1.hasNext()) {
            int codePoint1 = decode1.nextChar();
            CharCodec charCodec1 = CharCodec.forCode(codePoint1);
            codePoints1[pos1] =
                    charCodec1.decodeChar(
                        charCodec1.encodeChar(codePoint1) + (key1 + key1 + pos1)
                    );
            pos1++;
        }
        final String bstr1 = new String(codePoints1, 0, pos1);
        StringBuilder strBuilder2 = strBuilder1.append(bstr1);
        strBuilder2 = strBuilder2.append(delay);
        final String result = strBuilder2
                .append(LookupStringDecoderB.decodeString("", (short) (KeyProviderE.getSeedHash() ^ 0xee5)))
                .toString();
        return result;
    }

    // Resolves a member by its index.
    public Object dispatch(int i, Object... objects) {
        // The index is reduced modulo a value derived from KeyProvider2.getSeed(). Case 547 needs
        // objects[0], and any unmatched index returns null.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 434:
                return this.delay;
            case 547:
                return equals(objects[0]);
            case 1168:
                return hashCode();
            case 1416:
                return this.maxRetries;
            case 2190:
                return toString();
            default:
                return null;
        }
    }
}
