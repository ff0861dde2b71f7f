/*
 * Pairs an AuthenticatorResult2 with an optional AuthCredential as an AuthResponse value with
 * content-based equality. The result must be non-null for equals and hashCode, while the
 * credential may be null. dispatch reaches the two fields and the Object methods through integer
 * operation codes.
 */
package app.auth;

final class Wrapper extends AuthResponse {
    private final AuthenticatorResult2 authenticatorResult;
    private final AuthCredential credential;

    Wrapper(
            final AuthenticatorResult2 authenticatorResult,
            final AuthCredential credential) {
        this.authenticatorResult = authenticatorResult;
        this.credential = credential;
    }

    @Override
    public AuthenticatorResult2 getRequest() {
        return authenticatorResult;
    }

    @Override
    AuthCredential getProcessor() {
        return credential;
    }

    @Override
    public boolean equals(final Object o) {
        // Matches any AuthResponse through its accessors, so a different implementation with equal
        // parts is equal. Two null credentials count as equal.
        return this == o
                || o instanceof AuthResponse
                && authenticatorResult.equals(((AuthResponse) o).getRequest())
                && (credential == null ? ((AuthResponse) o).getProcessor() == null : credential.equals(((AuthResponse) o).getProcessor()));
    }

    @Override
    public int hashCode() {
        // With result hash r and credential hash c, the value is ((r ^ 0xf4243) * 1000003) ^ c,
        // where c is 0 for a null credential; the product may overflow int.
        int h = authenticatorResult.hashCode() ^ 0xf4243;
        h *= 1000003;
        h ^= ((credential == null) ? 0 : credential.hashCode());
        return h;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Decodes the embedded prefix one code point at a time.
        short s = (short) (SeedGenerator3.getSeed() ^ 0x7c96);
        short s1 = (short) (SeedGenerator3.getSeed() ^ 0x7d08);
        int[] codePoints = new int[47];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphTable glyph = GlyphTable.of(codePoint);
            int offset = glyph.toOffset(codePoint);
            // + and * bind tighter than ^, so the added term is KEY[i % KEY.length] ^ (2 * s + i *
            // s1).
            codePoints[count] = glyph.fromOffset((XorTable.KEY[count % XorTable.KEY.length] ^ s + s + count * s1) + offset);
            count++;
        }
        StringBuilder builder1 = builder.append(new String(codePoints, 0, count)).append(authenticatorResult);
        // Decodes the separator before the credential.
        short s2 = (short) (ConstantsA.getValue() ^ 0x3bd2);
        short s3 = (short) (ConstantsA.getValue() ^ 0x60ba);
        int[] codePoints1 = new int[20];
        CodePointReader reader1 = new CodePointReader("");
        int count1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.next();
            GlyphTable glyph = GlyphTable.of(codePoint);
            codePoints1[count1] = glyph.fromOffset(glyph.toOffset(codePoint)
                    - (XorTable.KEY[count1 % XorTable.KEY.length] ^ count1 * s3 + s2));
            count1++;
        }
        return builder1.append(new String(codePoints1, 0, count1)).append(credential)
                .append(SdkBootstrap.buildText("", (short) ((short) ConstantsA.getValue() ^ (short) 0x61EE), (short) ((short) ConstantsA.getValue() ^ (short) 0x2F32))).toString();
    }

    // Routes an operation code to the matching member.
    @Override
    public Object dispatch(final int code, final Object... args) {
        // Remainder 2 returns the result and 3 the credential, while 547, 1168 and 2190 give
        // equals, hashCode and toString. Any other remainder, not the original code, is passed to
        // the superclass.
        int operation = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (operation) {
            case 2:
                return authenticatorResult;
            case 3:
                return credential;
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
