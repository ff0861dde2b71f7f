/*
 * Immutable error value that pairs a required description with an optional underlying exception
 * and provides equality, hashing and a text form. The constructor rejects a null description or a
 * null Optional with a NullPointerException whose message is decoded at run time. The accessors
 * and the Object methods all go through one key-based dispatcher whose cases return a field,
 * compare, hash or format.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ErrorDetails extends InvalidPinError {
    private final String description;
    private final Optional<Exception> cause;

    ErrorDetails(String str, Optional<Exception> optional) {
        // The description is checked first, so when both arguments are null the thrown exception
        // concerns the description.
        if (str != null) {
            this.description = str;
            // An absent cause must be passed as an empty Optional, never as null.
            if (optional != null) {
                this.cause = optional;
                return;
            }
            short key = (short) (SeedGenerator2.getIntValue() ^ 0x1c7a);
            int[] codePoints = new int[10];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codePoints[count] = codec.toCodePoint(codec.toValue(codePoint) - (key ^ count));
                count++;
            }
            String message = new String(codePoints, 0, count);
            throw new NullPointerException(message);
        }
        short key = (short) (SeedGenerator2.getIntValue() ^ 0x46d7);
        int[] codePoints = new int[16];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codePoints[count] = codec.toCodePoint(codec.toValue(codePoint) - (KeyTable.keys[count % KeyTable.keys.length] ^ key + count));
            count++;
        }
        String message = new String(codePoints, 0, count);
        throw new NullPointerException(message);
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatch(220371);
    }

    @Override
    public String description() {
        return (String) dispatch(55482);
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatch(125597, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch(201248)).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatch(99729);
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }

    // Selects the member to run from the call key reduced by a runtime modulus.
    private Object dispatch(int i, Object... objArr) {
        int seed = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        boolean z = false;
        if (seed == 283) {
            return this.cause;
        }
        if (seed == 460) {
            return this.description;
        }
        if (seed != 547) {
            if (seed != 1168) {
                if (seed != 2190) {
                    return null;
                }
                // The text form is a prefix, the description, a middle fragment, the Optional
                // cause in its own string form, and a suffix.
                return MaskDecoder.decode("", (short) (MersenneRandom.nextInt() ^ 0xffffaf25)) + this.description + ShiftDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x644a)) + this.cause + OffsetDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x2305));
            }
            // Hashing: with description hash d and cause hash c, the result is ((d ^ 1000003) *
            // 1000003) ^ c, wrapping on overflow.
            return Integer.valueOf(((this.description.hashCode() ^ 1000003) * 1000003) ^ this.cause.hashCode());
        } else if (objArr[0] == this) {
            return true;
        } else {
            Object obj = objArr[0];
            // The other object is read through description() and cause(), so any InvalidPinError
            // with equal values counts as equal to this one.
            if (obj instanceof InvalidPinError) {
                MobileAuthenticationClientError mobileAuthenticationClientError = (InvalidPinError) obj;
                if (this.description.equals(mobileAuthenticationClientError.description()) && this.cause.equals(mobileAuthenticationClientError.cause())) {
                    z = true;
                }
            }
            return Boolean.valueOf(z);
        }
    }
}
