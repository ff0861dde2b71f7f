/*
 * Answers PIN verification requests by passing the password held by its PinEnrollerWrapper
 * straight to the handler. Both interface methods go through handle, which acts only when the
 * code's remainder against a seed-derived divisor is 2283 and returns null otherwise.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationContext;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationHandler;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier;

class PinVerifierAdapter implements PinUserVerifier {

    /**
     * Supplies the PIN, which is read afresh on each verification rather than cached here.
     */
    private final PinEnrollerWrapper source;

    PinVerifierAdapter(PinEnrollerWrapper source) {
        this.source = source;
    }

    private Object handle(int i, Object... typhoonParams) {
        // verifyPin passes 2283, so it reaches the check only when the divisor's magnitude exceeds
        // 2283, since 2283 modulo anything larger stays 2283.
        if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2283) {
            return null;
        }
        PinUserVerificationContext pinUserVerificationContext = (PinUserVerificationContext) typhoonParams[0];
        PinUserVerificationHandler pinUserVerificationHandler = (PinUserVerificationHandler) typhoonParams[1];
        // The char array goes to verifyPin as is; nothing here copies or clears it.
        char[] password = this.source.getPassword();
        if (password != null) {
            pinUserVerificationHandler.verifyPin(password);
            return null;
        }
        // With no stored password there is nothing to verify, so this throws IllegalStateException
        // with a message built from KeyTable keys and offsets derived from ConstantsA.
        short value = (short) (0x6425 ^ ConstantsA.value());
        short value2 = (short) (0x7664 ^ ConstantsA.value());
        int[] iArr = new int[70];
        CharCursor charCursor = new CharCursor("");
        int i2_1 = 0;
        while (charCursor.hasNext()) {
            int nextChar = charCursor.nextChar();
            CharCodec forCode = CharCodec.forCode(nextChar);
            iArr[i2_1] = forCode.decodeChar((forCode.encodeChar(nextChar) - (KeyTable.keys[i2_1 % KeyTable.keys.length] ^ (value + (i2_1 * value2)))));
            i2_1++;
        }
        throw new IllegalStateException(new String(iArr, 0, i2_1));
    }

    @Override
    public void onValidCredentialsProvided() {
        handle(119230);
    }

    @Override
    public void verifyPin(PinUserVerificationContext pinUserVerificationContext, PinUserVerificationHandler pinUserVerificationHandler) {
        handle(2283, pinUserVerificationContext, pinUserVerificationHandler);
    }

    public Object dispatch(int i, Object... typhoonParams) {
        return handle(i, typhoonParams);
    }
}
