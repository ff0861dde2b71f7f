/*
 * Builder that collects a version number, KeyId headers and an AuthConfig2 callback configuration,
 * and produces a CipherKeyEntry once all three are present. The setters and build go through one
 * opcode switch, and each setter returns the builder for chaining. Because the version is a
 * primitive, a bit in flags records whether it was assigned, while headers and config use null to
 * mean unset. Null headers or configuration are refused with a NullPointerException when set, and
 * build lists everything still missing in one IllegalStateException.
 */
package app.auth;

/**
 * A builder class for {@link SignedEnvelope}.
 *
 * @see SignedEnvelope
 */
final class RequestBuilder7 extends ConnectionBuilder {

    private int version;
    private KeyId headers;
    private AuthConfig2 config;
    /**
     * Bit set of assigned primitive fields; only HAS_VERSION is used, so a value of 1 means the
     * version was set.
     */
    private byte flags;

    private static final byte HAS_VERSION = 1;

    public Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                /**
                 * Assign the headers.
                 */
                KeyId headers = (KeyId) args[0];
                // A null value is refused at once, so build never sees a deliberately cleared
                // value; the message is assembled by a seed-keyed transform of each code point, up
                // to 23.
                if (headers == null) {
                    short seed = (short) (SeedProvider4.getSeed() ^ 0xffffe747);
                    int[] codes = new int[23];
                    CharCursor decoder = new CharCursor("");
                    int seq = 0;
                    while (decoder.hasNext()) {
                        final int codePoint = decoder.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        codes[seq] = codec.decodeChar(codec.encodeChar(codePoint) - (seed ^ seq));
                        ++seq;
                    }
                    throw new NullPointerException(new String(codes, 0, seq));
                }
                this.headers = headers;
                return this;
            }
            case 2: {
                /**
                 * Assign the value and mark it as set.
                 */
                version = (int) args[0];
                flags |= HAS_VERSION;
                return this;
            }
            // Build succeeds only when flags equals HAS_VERSION exactly and both references are
            // non-null.
            case 3: {
                /**
                 * Finalise the building of this object.
                 */
                if (flags != HAS_VERSION || headers == null || config == null) {
                    /**
                     * Collect the descriptions of the missing values.
                     */
                    StringBuilder builder = new StringBuilder();
                    // Each missing value appends its own description; for example, with only the
                    // headers set, the version and configuration descriptions are both appended.
                    if ((flags & HAS_VERSION) == 0) {
                        builder.append(StringDecoder5.decode("", (short) (SeedProvider5.getSeed() ^ 0x390c)));
                    }
                    if (headers == null) {
                        short seed = (short) (SeedProvider5.getSeed() ^ 0x5679);
                        int[] codes = new int[19];
                        CharCursor decoder = new CharCursor("");
                        int seq = 0;
                        while (decoder.hasNext()) {
                            final int codePoint = decoder.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            codes[seq] = codec.decodeChar(seed + seed + seed + seq + codec.encodeChar(codePoint));
                            ++seq;
                        }
                        builder.append(new String(codes, 0, seq));
                    }
                    if (config == null) {
                        short seed = (short) (SeedProvider3.getSeed() ^ 0x7870);
                        int[] codes = new int[24];
                        CharCursor decoder = new CharCursor("");
                        int seq = 0;
                        while (decoder.hasNext()) {
                            final int codePoint = decoder.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            codes[seq] = codec.decodeChar(codec.encodeChar(codePoint) - (seed + seq));
                            ++seq;
                        }
                        builder.append(new String(codes, 0, seq));
                    }
                    // A leading message is decoded the same way and placed before the collected
                    // descriptions.
                    short seed = (short) (SeedProvider2.getSeed() ^ 0x197b);
                    int[] codes = new int[28];
                    CharCursor decoder = new CharCursor("");
                    int seq = 0;
                    while (decoder.hasNext()) {
                        final int codePoint = decoder.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        codes[seq] = codec.decodeChar(seed + seq + codec.encodeChar(codePoint));
                        ++seq;
                    }
                    /**
                     * Throw an exception containing the builder's contents.
                     */
                    throw new IllegalStateException(new String(codes, 0, seq) + builder);
                }
                /**
                 * Instantiate and return the object with its post-assigned mandatory fields.
                 */
                return new CipherKeyEntry(version, headers, config);
            }
            case 4: {
                /**
                 * Assign the callback configuration.
                 */
                AuthConfig2 callback = (AuthConfig2) args[0];
                // Same rule as for the headers: a null configuration is refused when set rather
                // than at build.
                if (callback == null) {
                    short seed = (short) (SeedProvider3.getSeed() ^ 0x6d3c);
                    short offset = (short) (SeedProvider3.getSeed() ^ 0xced);
                    int[] codes = new int[28];
                    CharCursor decoder = new CharCursor("");
                    int seq = 0;
                    while (decoder.hasNext()) {
                        final int codePoint = decoder.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        codes[seq] = codec.decodeChar(codec.encodeChar(codePoint) - (seed + seq) - offset);
                        ++seq;
                    }
                    throw new NullPointerException(new String(codes, 0, seq));
                }
                this.config = callback;
                return this;
            }
        }
        return null;
    }

        public Object invoke(int operationCode, Object... args) {
        return dispatch(operationCode, args);
    }

    /**
     * Each override passes its own fixed opcode, and the seed-derived remainder decides which case
     * handles it.
     */
    @Override
    public ConnectionBuilder setHeaders(KeyId headers) {
        return (ConnectionBuilder) dispatch(117548, headers);
    }

    @Override
    public ConnectionBuilder setTimeout(int timeout) {
        return (ConnectionBuilder) dispatch(175072, timeout);
    }

    /**
     * The CipherKeyEntry that the switch builds is returned cast to SignedEnvelope.
     */
    @Override
    public SignedEnvelope build() {
        return (SignedEnvelope) dispatch(212588);
    }

    @Override
    public ConnectionBuilder setCallback(AuthConfig2 callback) {
        return (ConnectionBuilder) dispatch(145062, callback);
    }
}
