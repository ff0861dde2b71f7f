/*
 * Supplies the SDK's recoverable invalid-PIN error. create runs dispatchStatic, whose branch
 * builds a localized reason one character at a time and returns it in an ErrorDetails with an
 * empty cause.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChangeRecoverableError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class InvalidPinError implements PinChangeRecoverableError.InvalidPin {

    protected InvalidPinError() {
    }

    public static InvalidPinError create() {
        return (InvalidPinError) dispatchStatic(192580);
    }

    public static Object dispatchStatic(int callCode, Object... params) {
        int gate = KeyProvider2.getSeed() ^ 0xed2504f1;
        int key = callCode % gate;
        switch (key) {
            // create
            case 3:
                short shift = (short) (SeedGenerator2.getIntValue() ^ 0x89d);
                int[] chars = new int[24];
                CharCursor cursor = new CharCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    // Each character is offset by twice the shift plus its index before it is
                    // mapped back through its codec.
                    chars[count] = codec.decodeChar(shift + shift + count + codec.encodeChar(code));
                    count++;
                }
                String localizedReason = new String(chars, 0, count);
                Optional<Exception> cause = Optional.empty();
                return new ErrorDetails(localizedReason, cause);
        }
        // An unmatched key makes create return null.
        return null;
    }
}
