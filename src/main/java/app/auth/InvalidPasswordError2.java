/*
 * Supplies the SDK's recoverable invalid-password error. create runs dispatchStatic, whose branch
 * builds a localized reason one character at a time and wraps it in an AuthClientErrorImpl that
 * has no cause.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChangeRecoverableError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class InvalidPasswordError2 implements PasswordChangeRecoverableError.InvalidPassword {

    protected InvalidPasswordError2() {
    }

    public static InvalidPasswordError2 create() {
        return (InvalidPasswordError2) dispatchStatic(142560);
    }

    public static Object dispatchStatic(int callCode, Object... params) {
        int gate = KeyProvider2.getSeed() ^ 0xed2504f1;
        int key = callCode % gate;
        switch (key) {
            // create
            case 3:
                short mask = (short) (ConstantsA.getConstantValue() ^ 0x3c34);
                int[] chars = new int[29];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    // Each character is shifted back by mask XOR its index and then mapped back
                    // through its codec.
                    chars[count] = codec.decodeChar(codec.encodeChar(code) - (mask ^ count));
                    count++;
                }
                String localizedReason = new String(chars, 0, count);
                // This error has no underlying exception, so the cause is an empty Optional rather
                // than null.
                Optional<Exception> cause = Optional.empty();
                return new AuthClientErrorImpl(localizedReason, cause);
        }
        return null;
    }
}
