/*
 * Implements the PIN user-verifier callbacks on top of route, which has two branches, and both of
 * them throw IllegalStateException. verifyPin and onValidCredentialsProvided each pass a fixed id
 * to route, and an id whose remainder matches neither branch returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationContext;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationHandler;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier;

public class PinVerifierImpl implements PinUserVerifier {
    // Selects the operation from the remainder of the given id.
    private Object route(int id, Object... args) {
        int branch = id % (DispatchSeed.value() ^ 0xed2504f1);
        if (branch == 1683) {
            String message = ShortDecoder.decode("",
                    (short) (DispatchSeed.value() ^ 0x30a3));
            throw new IllegalStateException(message);
        }
        if (branch != 2283) {
            return null;
        }
        // The arguments are cast before the message is built, so an argument of the wrong type
        // fails with ClassCastException before the IllegalStateException is reached.
        PinUserVerificationContext context = (PinUserVerificationContext) args[0];
        PinUserVerificationHandler handler = (PinUserVerificationHandler) args[1];
        short key = (short) (SideSeed.value() ^ 0x5a3a);
        int[] chars = new int[86];
        CodePointReader reader = new CodePointReader("");
        int index = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            // Each message character is raised by the key plus its position.
            chars[index] = codec.encode(key + index + codec.decode(codePoint));
            index++;
        }
        String message = new String(chars, 0, index);
        throw new IllegalStateException(message);
    }

    @Override
    public void onValidCredentialsProvided() {
        route(244280);
    }

    @Override
    public void verifyPin(PinUserVerificationContext context, PinUserVerificationHandler handler) {
        route(154844, context, handler);
    }

    public Object dispatch(int id, Object... args) {
        return route(id, args);
    }
}
