/*
 * Immutable value holding a description and an optional cause as a TokenRedeemedError, with
 * value-based equality and a text form. The constructor rejects null for both parts, so the
 * accessors, equals and hashCode can dereference the fields without checks. equals accepts any
 * TokenRedeemedError and compares through its description() and cause() accessors. toString joins
 * fixed text pieces with the two field values.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class AuthErrorImpl3 extends TokenRedeemedError {
    private final String description;
    private final Optional<Exception> cause;

    AuthErrorImpl3(String str, Optional<Exception> optional) {
        // A null argument fails here with NullPointerException, before any field is set, instead
        // of leaving a field that would break equals or hashCode later.
        if (str == null) {
            throw new NullPointerException(StringCodec.decode("", (short) (BaseKey.value() ^ 0x49c8)));
        }
        this.description = str;
        if (optional == null) {
            throw new NullPointerException(TextCodec.decode("", (short) (MaskKey.value() ^ 0x30c9)));
        }
        this.cause = optional;
    }

    @Override
    public Optional<Exception> cause() {
        return this.cause;
    }

    @Override
    public String description() {
        return this.description;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The test is against the abstract TokenRedeemedError type rather than this class, so
        // another implementation with the same description and cause compares equal.
        if (!(obj instanceof TokenRedeemedError)) {
            return false;
        }
        MobileAuthenticationClientError mobileAuthenticationClientError = (TokenRedeemedError) obj;
        return this.description.equals(mobileAuthenticationClientError.description()) && this.cause.equals(mobileAuthenticationClientError.cause());
    }

    @Override
    public int hashCode() {
        // Multiplication binds tighter than XOR, so this is ((descriptionHash ^ constant) *
        // 1000003) ^ causeHash, with int overflow wrapping silently; it uses the same two fields
        // as equals, so equal objects hash alike.
        return (this.description.hashCode() ^ 0xf4243) * 1000003 ^ this.cause.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append(StringCodec.unmask("", (short) (MaskKey.value() ^ 0x4964)));
        sb2.append(this.description);
        sb2.append(StringCodec.decodePair("", (short) (PadKey.value() ^ 0xffffc9a4), (short) (PadKey.value() ^ 0xffff84be)));
        // The cause is appended through its own toString, so the Optional wrapper's text form
        // appears here.
        sb2.append(this.cause);
        // Decode the embedded closing text
        short key = (short) (ShiftKey.value() ^ 0x75b2);
        int[] codePoints = new int[1];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMap glyphMap = GlyphMap.forCodePoint(codePoint);
            int ordinal = glyphMap.toOrdinal(codePoint);
            // Because + binds tighter than ^, the table entry picked by count modulo the table
            // length is XORed with key + key + count, and the character's ordinal is then added to
            // that.
            codePoints[count] = glyphMap.fromOrdinal((KeyTable.VALUES[count % KeyTable.VALUES.length] ^ key + key + count) + ordinal);
            count++;
        }
        sb2.append(new String(codePoints, 0, count));
        return sb2.toString();
    }
}
