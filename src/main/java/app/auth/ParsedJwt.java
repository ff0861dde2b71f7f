/*
 * Implements Jwt by keeping the exact token text after checking that JWTParser can parse it. A
 * static selector either validates and wraps a string, turning ParseException into
 * IllegalArgumentException, or takes a Jwt's toString() and removes every match of a decoded
 * pattern. An instance selector supplies toString (the stored token), hashCode (Objects.hash of
 * the token) and equals, which compares toString() text with any Jwt.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.Jwt;

import com.nimbusds.jwt.JWTParser;

import java.text.ParseException;
import java.util.Objects;

public class ParsedJwt implements Jwt {
    private final String token;

    private ParsedJwt(String token) {
        this.token = token;
    }

    public static Jwt parse(String token) {
        return (Jwt) dispatch(47521, token);
    }

    public static String toTokenString(Jwt jwt) {
        return (String) dispatch(162568, jwt);
    }

    public static Object dispatch(int i, Object... objArr) {
        int seed6 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (seed6 == 2) {
            String str = (String) objArr[0];
            try {
                // Only validates the token; the original text is kept
                JWTParser.parse(str);
                return new ParsedJwt(str);
            } catch (ParseException e) {
                // Wraps the checked ParseException, so callers of parse get an unchecked
                // IllegalArgumentException with the parse error as its cause.
                throw new IllegalArgumentException(e);
            }
        } else if (seed6 == 3) {
            Jwt jwt = (Jwt) objArr[0];
            // A null Jwt fails here with NullPointerException before any text is read.
            Objects.requireNonNull(jwt);
            String jwt2 = jwt.toString();
            short seedHash = (short) (StateMixer.getSeedHash() ^ 0x7232);
            short seedHash2 = (short) (StateMixer.getSeedHash() ^ 0x6caa);
            int[] iArr = new int[2];
            CharCursor charCursor = new CharCursor("");
            int i2 = 0;
            while (charCursor.hasNext()) {
                int nextChar = charCursor.nextChar();
                CharCodec forCode = CharCodec.forCode(nextChar);
                iArr[i2] = forCode.decodeChar(forCode.encodeChar(nextChar) - (i2 * seedHash2 ^ seedHash));
                i2++;
            }
            // replaceAll reads the decoded text as a regular expression, so its characters act as
            // regex syntax and every match is removed from the token text.
            return jwt2.replaceAll(new String(iArr, 0, i2), "");
        } else {
            return null;
        }
    }

    private Object dispatch2(int i, Object... objArr) {
        int seed6 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (seed6 != 547) {
            if (seed6 == 1168) {
                // Hashes only the token, matching equals for ParsedJwt instances holding the same
                // text.
                return Integer.valueOf(Objects.hash(this.token));
            }
            if (seed6 != 2190) {
                return null;
            }
            return this.token;
        } else if (objArr[0] != this) {
            Object obj = objArr[0];
            if (!(obj instanceof Jwt)) {
                return false;
            }
            return Boolean.valueOf(toString().equals(obj.toString()));
        } else {
            return true;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatch2(160611, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch2(23677, new Object[0])).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatch2(124739, new Object[0]);
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch2(i, objArr);
    }
}
