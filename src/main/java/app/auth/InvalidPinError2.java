/*
 * Produces the invalid-PIN user verification error as an AuthenticationError3 with a message and
 * an empty exception. create passes a fixed id to invoke, which builds the error only when the id
 * leaves remainder 2 against the DispatchKey-derived modulus and otherwise returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class InvalidPinError2 implements PinUserVerificationError.InvalidPin {
    protected InvalidPinError2() {
    }

    public static InvalidPinError2 create() {
        return (InvalidPinError2) invoke(227593);
    }

    public static Object invoke(final int __id, final Object... __params) {
        if (__id % (DispatchKey.get() ^ 0xed2504f1) != 2) {
            return null;
        }
        // The message is rebuilt on every call, shifting each character by the seed combined with
        // its position. Each call therefore returns a new error object.
        short seed = (short) (RandomSource.nextInt2() ^ 0x74bb);
        int[] codes = new int[20];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            codes[count] = codec.fromInt((seed ^ count) + codec.toInt(ch));
            count++;
        }
        final String text = new String(codes, 0, count);
        return new AuthenticationError3(text, Optional.<Exception>empty());
    }
}
