/*
 * An immutable error value holding a description and an optional exception cause, exposed through
 * the MobileAuthenticationClientError accessors. The constructor rejects a null for either field
 * with a NullPointerException whose message is computed in a code-point loop. description, cause,
 * equals, hashCode and toString each call dispatchError with a fixed selector. That selector is
 * reduced modulo a value derived from KeyProvider2.getSeed(), so the case that runs depends on the
 * seed. When no case matches, dispatchError returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class AuthClientErrorImpl2 extends NoDeviceLockFailure2 {

    private final String errorDescription;
    private final Optional<Exception> errorCause;

    AuthClientErrorImpl2(String description, Optional<Exception> cause) {
        // A null description is rejected here, so the equals, hashCode and toString cases can call
        // methods on the field without checking it.
        if (description == null) {
                // The message text is built one code point at a time: GlyphCodec turns each code
                // point into a value, subtracts (key ^ index), and maps the result back to a char
                // in the 16-slot buffer.
                short key = (short) (ConstantsA.getConstant() ^ 0x3ace);
                int[] codes = new int[16];
                CodeCursor cursor = new CodeCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    codes[count] = codec.toChar(codec.toValue(codePoint) - (key ^ count));
                    count++;
                }
                throw new NullPointerException(new String(codes, 0, count));
        }
        errorDescription = description;

        // The cause must be an Optional object, never null; an absent cause has to be passed as an
        // empty Optional.
        if (cause == null) {
                short key = (short) (SeedSource.get() ^ 0xffff8f08);
                short step = (short) (SeedSource.get() ^ 0xffffc545);
                int[] codes = new int[10];
                CodeCursor cursor = new CodeCursor("");
                int count = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    // Java precedence makes the offset (count * step) ^ key, so the shift changes
                    // with each index and is not a single constant.
                    codes[count] = codec.toChar(codec.toValue(codePoint) - (count * step ^ key));
                    count++;
                }
                throw new NullPointerException(new String(codes, 0, count));
        }
        errorCause = cause;
    }

    @Override
    public String description() {
        return (String) this.dispatchError(82993);
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional<Exception>) this.dispatchError(92820);
    }



    /**
     * Public entry that forwards any selector and arguments unchanged to the private dispatcher.
     */
    public Object dispatch(int i, Object... args) {
        return dispatchError(i, args);
    }

    private Object dispatchError(int i, Object... args) {
        // A remainder with no case falls to default and returns null, so callers that unbox the
        // result, such as equals and hashCode, need their selector to reach a matching case.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 283:
                return this.errorCause;
            case 460:
                return this.errorDescription;
            // Equality first short-circuits on identity, then requires a NoDeviceLockFailure2,
            // then compares description and cause through the other object's public accessors.
            case 547: {
                Object obj = args[0];

                if (obj == this) {
                    return true;
                }

                if (!(obj instanceof NoDeviceLockFailure2)) {
                    return false;
                }

                MobileAuthenticationClientError e = (MobileAuthenticationClientError) obj;


                boolean digest = this.errorDescription.equals(e.description());
                boolean buildResult = this.errorCause.equals(e.cause());

                return digest && buildResult;
            }
            case 1168:
                // Multiplication runs before XOR. For example, a description hash of 0 gives (0 ^
                // 1000003) * 1000003, which wraps in int arithmetic to -721379959 before it is
                // XORed with the cause hash.
                return 1000003 * (errorDescription.hashCode() ^ 1000003) ^ errorCause.hashCode();
            // The string is a prefix from StringTools, the description, a separator built in the
            // loop below, the cause's own string form, and a closing piece.
            case 2190: {

                String digest = StringTools.decodeString("", ((short) (SeedGenerator2.getIntValue() ^ 0x1a18)))
                        + this.errorDescription;

                short separatorKey = (short) (KeyProvider2.getSeed() ^ 0x6702);
                int[] separatorCodes = new int[8];
                CodeCursor separatorCursor = new CodeCursor("");
                int separatorCount = 0;
                while (separatorCursor.hasNext()) {
                    int codePoint = separatorCursor.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    separatorCodes[separatorCount] = codec.toChar(
                            separatorKey + separatorKey + separatorKey + separatorCount + codec.toValue(codePoint));
                    separatorCount++;
                }

                String buildResult = digest + new String(separatorCodes, 0, separatorCount)
                        + this.errorCause;

                short closingKey = (short) (MersenneRandom.nextInt() ^ 0xffff963d);
                int[] closingCodes = new int[1];
                CodeCursor closingCursor = new CodeCursor("");
                int closingCount = 0;
                while (closingCursor.hasNext()) {
                    int codePoint = closingCursor.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    closingCodes[closingCount] = codec.toChar(codec.toValue(codePoint) - (closingKey + closingCount));
                    closingCount++;
                }

                return buildResult + new String(closingCodes, 0, closingCount);
            }
            default:
                return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) this.dispatchError(88082, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) this.dispatchError(131220);
    }

    @Override
    public String toString() {
        return (String) this.dispatchError(137244);
    }
}
