/*
 * Implements the SDK's FingerprintUserVerifier by routing both callbacks through dispatch with
 * numeric selectors. Dispatch picks a case from the selector's remainder against a divisor derived
 * from KeySeed. Both numbered cases build a message from code points and throw
 * IllegalStateException without touching the handler, and any other remainder returns null and
 * does nothing.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationContext;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationHandler;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;

public class FingerprintVerifier implements FingerprintUserVerifier {

    @Override
    public void onValidCredentialsProvided() {
        dispatch(91719);
    }

    @Override
    public void verifyFingerprint(FingerprintUserVerificationContext context,
                                  FingerprintUserVerificationHandler handler) {
        dispatch(59803, context, handler);
    }

    public Object invoke(int k, Object... args) {
        return dispatch(k, args);
    }

    private Object dispatch(int k, Object... args) {
        switch (k % (KeySeed.value() ^ 0xed2504f1)) {
            // Casts both arguments but uses neither: each code point is mapped by GlyphMap, raised
            // by a table entry XORed with a key and step term, and turned into the exception
            // message.
            case 2280: {
                FingerprintUserVerificationContext context = (FingerprintUserVerificationContext) args[0];
                FingerprintUserVerificationHandler handler = (FingerprintUserVerificationHandler) args[1];
                short key = (short) (ConfigValues.randomInt() ^ 0xe04);
                short step = (short) (ConfigValues.randomInt() ^ 0x5120);
                int[] codes = new int[97];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                    int value = glyph.toValue(codePoint);
                    codes[index] = glyph.fromValue(
                            (XorTable.keys[index % XorTable.keys.length] ^ key + key + index * step) + value);
                    index++;
                }
                String message = new String(codes, 0, index);
                throw new IllegalStateException(message);
            }
            // Takes no arguments; each code point is shifted by key plus index minus step to form
            // the message, which is then thrown.
            case 1683: {
                short key = (short) (CipherSeed.value() ^ 0x7b5a);
                short step = (short) (CipherSeed.value() ^ 0x669);
                int[] codes = new int[97];
                CodePointReader reader = new CodePointReader("");
                int index = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphMap glyph = GlyphMap.forCodePoint(codePoint);
                    codes[index] = glyph.fromValue(key + index + glyph.toValue(codePoint) - step);
                    index++;
                }
                String message = new String(codes, 0, index);
                throw new IllegalStateException(message);
            }
            // A callback whose selector reaches no case returns normally with no effect.
            default:
                return null;
        }
    }
}
