/*
 * Wraps an Authenticator as an AuthenticatorVerificationContext and rejects null at construction.
 * Equality and hashing go through the wrapped authenticator, so any context that holds an equal
 * authenticator compares equal.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;

final class AuthenticatorWrapper extends AuthenticatorVerificationContext {
    private final Authenticator authenticator;

    AuthenticatorWrapper(Authenticator authenticator) {
        if (authenticator != null) {
            this.authenticator = authenticator;
            return;
        }
        // Null is rejected here, so equals and hashCode can call into the field without a check.
        throw new NullPointerException(DiagnosticReporter.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xfffff63e)));
    }

    @Override
    public Authenticator authenticator() {
        return this.authenticator;
    }

    /**
     * The text is a decoded label, then the authenticator's own toString, then a decoded suffix.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append(CaptionDecoder.decode("", (short) (MaskSeed.value() ^ 0x2312))).append(this.authenticator);
        short seed = (short) (MersenneRandom.nextInt() ^ 0xffffd6bd);
        int[] codePoints = new int[1];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            codePoints[count] = codec.fromOffset(seed + count + codec.toOffset(codePoint));
            count++;
        }
        return builder.append(new String(codePoints, 0, count)).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AuthenticatorVerificationContext)) {
            return false;
        }
        return this.authenticator.equals(((AuthenticatorVerificationContext) o).authenticator());
    }

    @Override
    public int hashCode() {
        // XOR with a fixed constant keeps hashes in step with equals: equal authenticators still
        // give equal hashes.
        return this.authenticator.hashCode() ^ 1000003;
    }
}
