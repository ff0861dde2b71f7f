/*
 * Password verifier whose two callbacks both throw IllegalStateException with a message built at
 * runtime. Neither method uses the context or the handler, so no verification result is passed to
 * the handler.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationContext;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationHandler;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerifier;

public class UnsupportedPasswordVerifier implements PasswordUserVerifier {

    @Override
    public void onValidCredentialsProvided() {
        // decodes the exception message
        short key = (short) (ConstantsA.getConstant() ^ 0x6061);
        short offset = (short) (ConstantsA.getConstant() ^ 0x7411);
        int[] codePoints = new int[96];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Each code point is shifted down by the key plus its index plus the offset. For
            // example, key 4, offset 1 and index 2 subtract 7.
            codePoints[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length) - offset);
            length++;
        }
        String message = new String(codePoints, 0, length);
        throw new IllegalStateException(message);
    }

    @Override
    public void verifyPassword(final PasswordUserVerificationContext context, final PasswordUserVerificationHandler userVerificationHandler) {
        // The message is built by TextDecoder from a single key rather than by the inline loop
        // used above. The exception is thrown before the handler could be called.
        String message = TextDecoder.decode("", (short) (KeySeed.get() ^ 0x2a6a));
        throw new IllegalStateException(message);
    }
}
