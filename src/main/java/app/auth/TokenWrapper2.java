/*
 * Wraps exactly one non-null AuthenticatorResult2 as an AuthStatusResult. getStatus returns it
 * unchanged, equals and hashCode depend only on it, and toString places its text between a prefix
 * and a suffix built by codec helpers. equals accepts any AuthStatusResult whose getStatus returns
 * an equal token.
 */
package app.auth;

final class TokenWrapper2 extends AuthStatusResult {

    private final AuthenticatorResult2 token;

    TokenWrapper2(AuthenticatorResult2 token) {
        // The null check in the constructor lets hashCode and equals call token methods without
        // guarding.
        if (token == null) {
            throw new NullPointerException(TextCodec.decode("",
                    (short) (MaskKey.value() ^ 0x1a4e), (short) (MaskKey.value() ^ 0x6327)));
        }
        this.token = token;
    }

    @Override
    public AuthenticatorResult2 getStatus() {
        return token;
    }

    @Override
    public String toString() {
        short seed = (short) (OffsetKey.value() ^ 0xffffc49f);
        int[] codes = new int[55];
        CodePointReader reader = new CodePointReader("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Each code is the mapper code plus twice the seed plus the running index; the prefix
            // holds at most 55 code points.
            codes[count] = mapper.fromCode(seed + seed + count + mapper.toCode(codePoint));
            count++;
        }
        return new StringBuilder().append(new String(codes, 0, count)).append(token)
                .append(StringCodec.decode("", (short) (OffsetKey.value() ^ 0xffff9161))).toString();
    }

    @Override
    public int hashCode() {
        // With a single field the hash is 1000003 XOR the token hash; for a token hash of 5 that
        // gives 1000006.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= token.hashCode();
        return h$;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof AuthStatusResult)) return false;
        AuthStatusResult that = (AuthStatusResult) o;
        return this.token.equals(that.getStatus());
    }

    @Override
    public Object dispatch(int methodId, Object... args) {
        // Method ids are reduced by the shared key before they are matched.
        int id = methodId % (SeedKey.value() ^ 0xed2504f1);
        // Unmatched ids go to super.dispatch in their reduced form.
        switch (id) {
            case 1168:
                return hashCode();
            case 1:
                return getStatus();
            case 2190:
                return toString();
            case 547:
                return equals(args[0]);
            default:
                return super.dispatch(id, args);
        }
    }
}
