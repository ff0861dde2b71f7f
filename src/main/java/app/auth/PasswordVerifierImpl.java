/*
 * Answers password user-verification requests with a password already held by a
 * PasswordEnrollerProxy. verifyPassword passes the context and handler into dispatchVerify. That
 * method gives the password characters to the handler, or throws IllegalStateException with a
 * message built at run time when the proxy holds none. onValidCredentialsProvided goes through the
 * same dispatcher with no arguments, and the branch taken depends on the hint modulo a value
 * derived from SeedGenerator3.getSeed().
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationContext;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationHandler;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerifier;

class PasswordVerifierImpl implements PasswordUserVerifier {

    private final PasswordEnrollerProxy passwordSource;

    PasswordVerifierImpl(PasswordEnrollerProxy passwordSource) {
        this.passwordSource = passwordSource;
    }

    private Object dispatchVerify(int mixSeed, Object... __args) {
        switch (mixSeed % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2281:
                final PasswordUserVerificationContext context = (PasswordUserVerificationContext) __args[0];
                final PasswordUserVerificationHandler handler = (PasswordUserVerificationHandler) __args[1];
                // The password is read from the proxy on each verification, so the handler sees
                // whatever the proxy holds at that moment. The context argument is never
                // consulted.
                final char[] passwordChars = passwordSource.getPasswordChars();
                if (passwordChars != null) {
                    handler.verifyPassword(passwordChars);
                } else {
                    // With no password, the exception message is rebuilt from the literal. Each
                    // code point is lowered by key plus its position plus offset, where key and
                    // offset both come from ConstantsA.getConstant(). The buffer holds at most 80
                    // code points.
                    short key = (short) (ConstantsA.getConstant() ^ 0xf1e);
                    short offset = (short) (ConstantsA.getConstant() ^ 0x68ab);
                    int[] codes = new int[80];
                    CodePointIterator iterator = new CodePointIterator("");
                    int count = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        codes[count] = codec.toCodePoint(codec.toValue(codePoint) - (key + count) - offset);
                        count++;
                    }
                    throw new IllegalStateException(new String(codes, 0, count));
                }
        }
        return null;
    }

    @Override
    public void onValidCredentialsProvided() {
        dispatchVerify(174252);
    }

    @Override
    public void verifyPassword(PasswordUserVerificationContext passwordUserVerificationContext, PasswordUserVerificationHandler passwordUserVerificationHandler) {
        dispatchVerify(4782, passwordUserVerificationContext, passwordUserVerificationHandler);
    }

    public Object dispatch(int mixSeed, Object... __args) {
        return dispatchVerify(mixSeed, __args);
    }
}
