/*
 * PrefsStore subclass that changes only the preferences name. getPrefsName builds that name at
 * runtime from a code-point loop keyed by two seed-derived values; invoke returns it for selector
 * 5 and passes other selectors to PrefsStore.
 */
package app.auth;

import android.content.Context;

public class FlowServiceE extends PrefsStore {

    public FlowServiceE(Context context) {
        super(context);

    }

    @Override
    protected String getPrefsName() {
        short a = (short) (SeedGenerator3
                .getSeed() ^ 22556);
        short b = (short) (SeedGenerator3
                .getSeed() ^ 29572);
        int[] key = new int[14];
        CodePointIterator cpi = new CodePointIterator("");
        int index = 0;
        while (cpi.hasNext()) {
            int encoded = cpi.nextChar();
            CharCodec codec = CharCodec.forCode(encoded);
            int originalCode = codec.encodeChar(encoded);
            // Each code point is shifted down by the first key plus its position and then by the
            // second key before being converted back.
            int shifted = originalCode - (a + index);
            shifted -= b;
            key[index++] = codec.decodeChar(shifted);
        }
        return new String(key, 0, index);
    }

    // Selector 5 yields the preferences name; other codes go to the parent.
    @Override
    public Object invoke(int code, Object... args) {
        final int selector = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (selector != 5) {
            return super.invoke(selector, args);
        }
        return getPrefsName();
    }

}
