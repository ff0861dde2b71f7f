/*
 * Collects an AuthKey, a token string and an optional issuer, then builds a JsonEntry from them.
 * Every setter and build() go through dispatchBuilder, which reduces the opcode modulo a
 * seed-derived divisor and switches on the remainder. The key and token cases reject null with a
 * NullPointerException, while the issuer case accepts any value. Setters return this for chaining,
 * and build() succeeds only after both key and token are set.
 */
package app.auth;

class AuthRequestBuilder3 extends SessionBuilder3 {
    private AuthKey key;
    private String tokenValue;
    private String issuer;

    private Object dispatchBuilder(int ekInternalOpcode, Object... ekInternalPayloadBuffer) {
        switch (ekInternalOpcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                // issuer is not checked here, so a JsonEntry may be built with a null issuer.
                if ((key != null) && tokenValue != null) {
                    return new JsonEntry(key, tokenValue, issuer);
                }
                // On failure, one message fragment is appended for each missing field, key first
                // and then token, and the combined text follows the base message in the
                // IllegalStateException.
                StringBuilder sb = new StringBuilder();

                if (key == null) {
                    short seed = (short) (SeedRegistry.getSeed() ^ 0x5dd);
                    short mask = (short) (SeedRegistry.getSeed() ^ 0x509d);
                    int[] codePoints = new int[3];
                    CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        GlyphCodec codec = GlyphCodec.of(codePoint);
                        codePoints[index] = codec.toCodePoint((index * mask ^ seed) + codec.toIndex(codePoint));
                        index++;
                    }
                    sb.append(new String(codePoints, 0, index));
                }
                if (tokenValue == null) {
                    short seed = (short) (SeedTable.getSeed() ^ 0x7c6e);
                    int[] codePoints = new int[8];
                    CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        GlyphCodec codec = GlyphCodec.of(codePoint);
                        codePoints[index] = codec.toCodePoint((seed ^ index) + codec.toIndex(codePoint));
                        index++;
                    }
                    sb.append(new String(codePoints, 0, index));
                }
                short seed = (short) (SeedTable.getSeed() ^ 0x2b15);
                short mask = (short) (SeedTable.getSeed() ^ 0x7223);
                int[] codePoints = new int[28];
                CodePointCursor cursor = new CodePointCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int codePoint = cursor.next();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    codePoints[index] = codec.toCodePoint(codec.toIndex(codePoint) - (index * mask ^ seed));
                    index++;
                }
                throw new IllegalStateException(new String(codePoints, 0, index) + sb);
            }

            case 2: {
                String tracking = (String) ekInternalPayloadBuffer[0];
                if (tracking == null) {
                    throw new NullPointerException(TextDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x3f9f)));
                }
                // Overwrites any earlier value, so the last non-null token set wins.
                this.tokenValue = tracking;
                return this;
            }

            case 3: {
                AuthKey key = (AuthKey) ekInternalPayloadBuffer[0];
                if (key == null) {
                    throw new NullPointerException(TextCipher.decode("", (short) (SeedStore.getSeed() ^ 0x7b9c)));
                }
                this.key = key;
                return this;
            }

            case 4: {
                String issuer = (String) ekInternalPayloadBuffer[0];
                // There is no null check, so passing null clears a previously set issuer, which
                // build() tolerates.
                this.issuer = issuer;
                return this;
            }
        }

        // Remainders with no case return null, so a setter that reaches this line returns null to
        // its caller instead of the builder.
        return null;
    }

    @Override
    public SessionBuilder3 setAaid(String issuer) {
        // Passes the argument to the dispatcher, and the case the opcode selects decides which
        // field receives it.
        return (SessionBuilder3) dispatchBuilder(0x1908f, issuer);
    }

    public Object dispatch(int ekOpcode, Object... ekInput) {
        return dispatchBuilder(ekOpcode, ekInput);
    }

    @Override
    public PayloadAdapter build() {
        // Either returns the JsonEntry, cast to PayloadAdapter, or throws IllegalStateException
        // naming what is missing.
        return (PayloadAdapter) dispatchBuilder(0x6b78);
    }

    @Override
    public SessionBuilder3 setOptions(AuthKey key) {
        return (SessionBuilder3) dispatchBuilder(0x14c2d, key);
    }

    @Override
    public SessionBuilder3 setName(String tokenValue) {
        return (SessionBuilder3) dispatchBuilder(0xafde, tokenValue);
    }
}
