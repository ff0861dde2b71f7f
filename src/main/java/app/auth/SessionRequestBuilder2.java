/*
 * Mutable builder that collects a token and a subject and turns them into a DeviceInfoRecord. It
 * can start empty or be seeded from the UAF response and context of an AuthResponse2. getRoot and
 * the resolve methods pass fixed ids to invoke. invoke reduces each id modulo the SeedGenerator3
 * value and handles the build, subject-setting and token-setting cases itself, leaving every other
 * remainder to AbstractResolver.
 */
package app.auth;

class SessionRequestBuilder2 extends AbstractResolver {

    private String token;

    private String subject;

    SessionRequestBuilder2() {
    }

    /**
     * Values are copied as given, so a null UAF response is caught only when the record is built,
     * not here.
     */
    SessionRequestBuilder2(final AuthResponse2 response) {
        this.token = response.getUafResponse();
        this.subject = response.getContext();
    }

    @Override
    public AuthResponse2 getRoot() {
        return (AuthResponse2) invoke(75031);
    }

    @Override
    AbstractResolver resolveAbsolute(String location) {
        return (AbstractResolver) invoke(140059, location);
    }

    @Override
    public AbstractResolver resolve(String location) {
        return (AbstractResolver) invoke(7507, location);
    }

    @Override
    public Object invoke(int method, Object... args) {
        // super.invoke receives this reduced op, not the original id.
        int op = method % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (op) {
            case 1:
                // Building requires a token. The subject may still be null and is passed to the
                // record unchanged.
                if (this.token == null) {
                    StringBuilder builder = new StringBuilder();
                    short key = (short) (SeedSource.getSeed() ^ 0x207b);
                    int[] codes = new int[28];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        codes[i] = codec.decodeChar(key + key + key + i + codec.encodeChar(code));
                        i++;
                    }
                    builder.append(new String(codes, 0, i));
                    short key2 = (short) (StateMixer.getSeedHash() ^ 0x3a80);
                    int[] codes2 = new int[12];
                    CharCursor cursor2 = new CharCursor("");
                    int j = 0;
                    while (cursor2.hasNext()) {
                        int code = cursor2.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        codes2[j] = codec.decodeChar(codec.encodeChar(code) - (key2 + j));
                        j++;
                    }
                    String x = builder.append(new String(codes2, 0, j)).toString();
                    throw new IllegalStateException(x);
                }

                String sub = token;
                String ctx = subject;

                return new DeviceInfoRecord(sub, ctx);
            case 3:
                // The subject is set without a null check, and the builder returns itself so calls
                // can be chained.
                this.subject = (String) args[0];
                return this;
            case 4:
                String token = (String) args[0];
                // Unlike the subject setter, the token setter rejects null at once.
                if (token == null) {
                    short key = (short) (SeedGenerator3.getSeed() ^ 0x1fe5);
                    int[] codes = new int[16];
                    CharCursor cursor = new CharCursor("");
                    int i = 0;
                    while (cursor.hasNext()) {
                        int code = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(code);
                        codes[i] = codec.decodeChar(key + i + codec.encodeChar(code));
                        i++;
                    }
                    throw new NullPointerException(new String(codes, 0, i));
                } else {
                    this.token = token;
                    return this;
                }
        }

        return super.invoke(op, args);
    }
}
