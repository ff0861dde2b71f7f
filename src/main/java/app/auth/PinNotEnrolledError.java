/*
 * Builds the error reported when a PIN change is tried before a PIN is enrolled. create passes
 * code 2 to dispatch, which maps the code points of a stored message with two seed-derived values
 * and wraps the text in an AuthenticationFailure with no cause.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class PinNotEnrolledError implements PinChangeError.PinNotEnrolled {

    protected PinNotEnrolledError() {
    }

    public static PinNotEnrolledError create() {
        // The code 2 keeps its remainder of 2 only when the divisor's magnitude is greater than 2;
        // any other remainder makes dispatch return null.
        return (PinNotEnrolledError) dispatch(2);
    }

    public static Object dispatch(int code, Object... inputs) {
        if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 2) {
            return null;
        }
        // Each code point's index is shifted down by offset plus its position and back up by
        // shift, so the mapping changes from one character to the next.
        short offset = (short) (EntropySource.seedInt() ^ 0x280c);
        short shift = (short) (EntropySource.seedInt() ^ 0x2b3f);
        // Decode the error message one code point at a time
        int[] codePoints = new int[29];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            Glyph glyph = Glyph.of(codePoint);
            codePoints[count] = glyph.fromIndex(glyph.toIndex(codePoint) - (offset + count) + shift);
            count++;
        }
        String message = new String(codePoints, 0, count);
        // No underlying exception exists for this error, so the cause is an empty Optional.
        Optional<Exception> cause = Optional.empty();
        return new AuthenticationFailure(message, cause);
    }
}
