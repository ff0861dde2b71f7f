/*
 * Credential store that passes its prefs store, key-store crypto and config reader to
 * AbstractCredentialStore, together with two names built anew on each construction.
 */
package app.auth;

public class TaggedOperationError extends AbstractCredentialStore {

    public TaggedOperationError(PrefsStore prefsStore, KeyStoreCrypto keyStoreCrypto, ConfigReader configReader) {
        super(prefsStore, keyStoreCrypto, configReader,
                TextDecoder.decode("", (short) (GammaSeed.value() ^ 0xffffebad)), decodeSecondName());
    }

    // Decodes the second name handed to the parent store.
    private static String decodeSecondName() {
        // Each code point is shifted back within its GlyphMap by keyA plus its position, then
        // forward by keyB; at most 33 fit.
        short keyA = (short) (AlphaSeed.value() ^ 0xffffd701);
        short keyB = (short) (AlphaSeed.value() ^ 0xffffe204);
        int[] codes = new int[33];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap glyph = GlyphMap.of(codePoint);
            codes[count] = glyph.fromIndex(glyph.toIndex(codePoint) - (keyA + count) + keyB);
            count++;
        }
        return new String(codes, 0, count);
    }
}
