/*
 * Value holder that pairs BiometricPromptOptions with a SessionContext used as a fallback, exposed
 * through the BiometricOptionsProvider getters. equals and hashCode cover both fields, and equals
 * compares against any BiometricOptionsProvider through its getters. toString places the two
 * fields between text fragments built at run time. invoke gives index-based access to the fields
 * and to the Object methods.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricPromptOptions;

final class BiometricPromptConfig extends BiometricOptionsProvider {

    private final BiometricPromptOptions options;
    private final SessionContext fallback;

    /**
     * Neither argument is checked here. equals and hashCode call methods on both fields, so a null
     * field raises NullPointerException there rather than at construction.
     */
    BiometricPromptConfig(BiometricPromptOptions options, SessionContext fallback) {
        this.options = options;
        this.fallback = fallback;
    }

    @Override
    public BiometricPromptOptions getPromptOptions() {
        return options;
    }

    @Override
    public SessionContext getFallback() {
        return fallback;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof BiometricOptionsProvider) {
            BiometricOptionsProvider that = (BiometricOptionsProvider) o;
            // Because the other side is read through its getters, any BiometricOptionsProvider
            // with equal options and fallback compares equal.
            return this.options.equals(that.getPromptOptions()) &&
                    this.fallback.equals(that.getFallback());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash follows the same multiply-by-1000003-then-XOR scheme, with options first and
        // fallback second, which keeps it consistent with equals.
        int h = 1;
        h *= 1000003;
        h ^= options.hashCode();
        h *= 1000003;
        h ^= fallback.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The output is a 45-slot prefix, then the options, a 15-slot separator, the fallback, and
        // a suffix from StringDecoderB.transformText keyed by MersenneRandom.
        final StringBuilder strBuilder = new StringBuilder();
        final short key0 = (short) (ConfigValues.randomInt() ^ 0x7762);
        final CodePointIterator decode0 = new CodePointIterator("");
        int pos0 = 0;
        int codePoints0[] = new int[45];
        while (decode0.hasNext()) {
            int codePoint0 = decode0.nextChar();
            CharCodec charCodec0 = CharCodec.forCode(codePoint0);
            // Each encoded code point is lowered by twice key0 plus its position before it is
            // mapped back through its CharCodec.
            codePoints0[pos0] =
                    charCodec0.decodeChar(
                        charCodec0.encodeChar(codePoint0) - (key0 + key0 + pos0)
                    );
            pos0++;
        }
        final String bstr0 = new String(codePoints0, 0, pos0);
        StringBuilder strBuilder1 = strBuilder.append(bstr0);
        strBuilder1 = strBuilder1.append(options);
        final short key1 = (short) (MersenneRandom.nextInt() ^ 0xfffff0ff);
        final short key2 = (short) (MersenneRandom.nextInt() ^ 0xffff8797);
        final CodePointIterator decode1 = new CodePointIterator("");
        int pos1 = 0;
        int codePoints1[] = new int[15];
        while (decode1.hasNext()) {
            int codePoint1 = decode1.nextChar();
            CharCodec charCodec1 = CharCodec.forCode(codePoint1);
            codePoints1[pos1] =
                    charCodec1.decodeChar(
                        charCodec1.encodeChar(codePoint1) - (key1 + pos1) + key2
                    );
            pos1++;
        }
        final String bstr1 = new String(codePoints1, 0, pos1);
        StringBuilder strBuilder2 = strBuilder1.append(bstr1);
        strBuilder2 = strBuilder2.append(fallback);
        final String result = strBuilder2
                .append(StringDecoderB.transformText("", (short) (MersenneRandom.nextInt() ^ 0xffffbe86)))
                .toString();
        return result;
    }

    // Resolves a member by its index.
    @Override
    public Object invoke(int i, Object... objects) {
        // The index is reduced modulo a value derived from KeyProvider2.getSeed(). Cases 1 and 2
        // return the fallback and the options, case 547 needs objects[0], and any other index
        // returns null.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return this.fallback;
            case 2:
                return this.options;
            case 547:
                return equals(objects[0]);
            case 1168:
                return hashCode();
            case 2190:
                return toString();
            default:
                return null;
        }
    }
}
