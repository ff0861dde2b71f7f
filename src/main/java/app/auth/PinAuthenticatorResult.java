/*
 * Holds an Authenticator, its PIN protection status and an optional PinUserVerificationError as an
 * immutable value with content-based equality. equals and hashCode allow a null error, but they
 * call methods on the authenticator and the status, so those two must be non-null for comparing
 * and hashing. buildContext() wraps this instance in a new PinAuthenticatorBuilder.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationError;

final class PinAuthenticatorResult extends PinVerificationContext {
    private final Authenticator authenticator;
    private final PinAuthenticatorProtectionStatus authenticatorProtectionStatus;
    private final PinUserVerificationError pinUserVerificationError;

    PinAuthenticatorResult(Authenticator authenticator, PinAuthenticatorProtectionStatus authenticatorProtectionStatus, PinUserVerificationError pinUserVerificationError) {
        this.authenticator = authenticator;
        this.authenticatorProtectionStatus = authenticatorProtectionStatus;
        this.pinUserVerificationError = pinUserVerificationError;
    }

    @Override
    public Authenticator authenticator() {
        return authenticator;
    }

    @Override
    public PinAuthenticatorProtectionStatus authenticatorProtectionStatus() {
        return authenticatorProtectionStatus;
    }

    @Override
    PinUserVerificationError buildError() {
        // May return null; equals and hashCode both handle that case.
        return pinUserVerificationError;
    }

    @Override
    public PinVerificationResult buildContext() {
        return new PinAuthenticatorBuilder(this);
    }

    @Override
    public boolean equals(Object o) {
        // Matches any PinVerificationContext, not only this class, by comparing authenticator,
        // protection status and error through their accessors. Two null errors count as equal.
        return o == this ||
                o instanceof PinVerificationContext
                        && authenticator.equals(((PinVerificationContext) o).authenticator())
                        && authenticatorProtectionStatus.equals(((PinVerificationContext) o).authenticatorProtectionStatus())
                        && ((pinUserVerificationError == null) ?
                        ((PinVerificationContext) o).buildError() == null : pinUserVerificationError.equals(((PinVerificationContext) o).buildError()));
    }

    @Override
    public int hashCode() {
        // Each field's hash is folded in after multiplying by 1000003, and a null error
        // contributes 0. With hashes a and p and no error, the result is ((a ^ 0xf4243) * 1000003
        // ^ p) * 1000003, overflowing int as it goes.
        int h = authenticator.hashCode() ^ 0xf4243;
        h *= 1000003;
        h ^= authenticatorProtectionStatus.hashCode();
        h *= 1000003;
        h ^= (pinUserVerificationError == null) ? 0 : pinUserVerificationError.hashCode();
        return h;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Decodes the embedded prefix one code point at a time.
        short s = (short) (RandomSource.nextInt2() ^ 0x2292);
        short s1 = (short) (RandomSource.nextInt2() ^ 0x1cc4);
        int[] codePoints = new int[48];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphTable glyph = GlyphTable.of(codePoint);
            // Each code point's offset is shifted by s1 - (s + i), within the range GlyphTable
            // reports for it.
            codePoints[count] = glyph.fromOffset(glyph.toOffset(codePoint) - (s + count) + s1);
            count++;
        }
        StringBuilder builder1 = builder.append(new String(codePoints, 0, count)).append(authenticator);
        // Decodes the separator before the protection status.
        short s2 = (short) (SeedGenerator3.getSeed() ^ 0x26cb);
        int[] codePoints1 = new int[32];
        CodePointReader reader1 = new CodePointReader("");
        int count1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            GlyphTable glyph = GlyphTable.of(codePoint);
            int offset = glyph.toOffset(codePoint);
            // Since + binds tighter than ^, the added term is KEY[i % KEY.length] ^ (2 * s2 + i).
            codePoints1[count1] = glyph.fromOffset((XorTable.KEY[count1 % XorTable.KEY.length] ^ s2 + s2 + count1) + offset);
            count1++;
        }
        // A null error appears as the text null, since StringBuilder.append writes that for a null
        // reference.
        return builder1.append(new String(codePoints1, 0, count1)).append(authenticatorProtectionStatus)
                .append(StringDecoder.decode("",
                        (short) (SeedGenerator3.getSeed() ^ 0x596a), (short) (SeedGenerator3.getSeed() ^ 0xf9f)))
                .append(pinUserVerificationError)
                .append(SeedBlender.decodeString("", (short) (SaltSource.value() ^ 0x7d5),
                        (short) (SaltSource.value() ^ 0xbc0))).toString();
    }

    // Routes an operation code to the matching member.
    @Override
    public Object dispatch(int code, Object... args) {
        // Remainders 1, 201 and 203 return the three fields, and 2 builds a new context. 547, 1168
        // and 2190 give equals, hashCode and toString. Any other remainder is passed to the
        // superclass dispatch.
        int operation = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (operation) {
            case 1:
                return pinUserVerificationError;
            case 2:
                return buildContext();
            case 201:
                return authenticator;
            case 203:
                return authenticatorProtectionStatus;
            case 547:
                return equals(args[0]);
            case 1168:
                return hashCode();
            case 2190:
                return toString();
            default:
                return super.dispatch(operation, args);
        }
    }
}
