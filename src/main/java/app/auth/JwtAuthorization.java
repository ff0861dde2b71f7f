/*
 * Wraps a non-null Jwt and gives it value semantics. equals, hashCode and toString all route
 * through a private dispatch that selects a case from the code's remainder by a seed-derived
 * divisor. Two instances compare equal when their tokens are equal, and invoke exposes the same
 * dispatch to outside callers.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.authorization.Jwt;

final class JwtAuthorization extends JwtAuthorizationBase {

    private final Jwt jwt;

    JwtAuthorization(final Jwt jwt) {
        // A null Jwt is rejected here, so every case below can use jwt without a check.
        if (jwt != null) {
            this.jwt = jwt;
            return;
        }
        // Decode the null-argument message
        short key = (short) (SeedSource.next() ^ 0xFFFF9492);
        int[] chars = new int[8];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharCodec codec = CharCodec.of(c);
            chars[index] = codec.charOf(codec.codeOf(c) - (key + key + key + index));
            index++;
        }
        String message = new String(chars, 0, index);
        throw new NullPointerException(message);
    }

    @Override
    public boolean equals(final Object obj) {
        return (Boolean) dispatch(50567, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch(103709);
    }

    @Override
    public Jwt jwt() {
        return (Jwt) dispatch(76396);
    }

    @Override
    public String toString() {
        return (String) dispatch(77220);
    }

    public Object invoke(int code, Object... options) { return dispatch(code, options); }

    private Object dispatch(int code, Object... options) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 547:
                final Object obj = options[0];
                // Identity short-circuits. Otherwise any JwtAuthorizationBase counts as equal when
                // its jwt() equals this token, so null or another type yields false.
                return (obj == this) || ((obj instanceof JwtAuthorizationBase) && jwt.equals(((AuthorizationProvider.JwtAuthorizationProvider) obj).jwt()));
            case 1366:
                return jwt;
            case 2190: {
                StringBuilder builder = new StringBuilder()
                        .append(StringDecryptor.decodeWithShift("", (short) (ConstantsA.value() ^ 0x1E25))).append(jwt);
                short key = (short) (ConstantsA.value() ^ 0x0605);
                short offset = (short) (ConstantsA.value() ^ 0x17DE);
                int[] chars = new int[1];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    CharCodec codec = CharCodec.of(c);
                    chars[index] = codec.charOf(codec.codeOf(c) - (key + index) + offset);
                    index++;
                }
                return builder.append(new String(chars, 0, index)).toString();
            }
            case 1168:
                // Derived only from jwt.hashCode(), so equal tokens give equal hashes, as equals
                // requires; the XOR changes the value but not that relation.
                return jwt.hashCode() ^ 0xF4243;

            default:
                return null;
        }
    }
}
