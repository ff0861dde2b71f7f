/*
 * Collects seven collaborators through fluent setters and builds a SessionState2 from them. Every
 * public setter and build() forwards a fixed code to dispatch. Dispatch picks a case from the
 * remainder of that code divided by SeedGenerator3.getSeed() XOR a constant, so the method-to-case
 * mapping is settled at run time by that seed. Each setter case rejects null with a
 * NullPointerException, stores its argument and returns this, so calls can chain in any order. The
 * build case needs all seven fields set and otherwise throws an IllegalStateException naming every
 * missing one.
 */
package app.auth;

final class AuthorizationBuilderImpl extends ClientBuilder {

    /**
     * Each field starts null and is only ever assigned a non-null value by its setter case, so the
     * build case treats null as never set; setting the same part twice keeps the last value.
     */
    private AuthRecordStore session;
    private EncryptedRequestBuilder serverSettings;
    private Session store;
    private FlagDecoder keyProvider;
    private FacetFormatter config;
    private AuthenticatorSet clock;
    private MessageFormatter tokenStore;

    @Override
    public ClientBuilder withLogger(final AuthRecordStore wrapper) {
        // The cast to ClientBuilder relies on every setter case ending by returning this.
        return (ClientBuilder) dispatch(67528, wrapper);
    }

    @Override
    public ClientBuilder withHeaders(final EncryptedRequestBuilder requestBuilder) {
        return (ClientBuilder) dispatch(140064, requestBuilder);
    }

    @Override
    public ClientBuilder withCallback(final Session session) {
        return (ClientBuilder) dispatch(165068, session);
    }

    @Override
    public ClientBuilder withTransport(final FlagDecoder keyProvider) {
        return (ClientBuilder) dispatch(162569, keyProvider);
    }

    @Override
    public ClientBuilder withStorage(final FacetFormatter config) {
        return (ClientBuilder) dispatch(165072, config);
    }

    @Override
    public ClientBuilder withPolicy(final MessageFormatter tokenStore) {
        return (ClientBuilder) dispatch(12512, tokenStore);
    }

    @Override
    public ClientBuilder withSettings(final AuthenticatorSet clock) {
        return (ClientBuilder) dispatch(145061, clock);
    }

    @Override
    public UafOperationHandler build() {
        // Passes no options, so the case it selects must not read options[0]; the build case
        // returns a SessionState2, which is cast here to UafOperationHandler.
        return (UafOperationHandler) dispatch(72534);
    }

    @Override
    public Object dispatch(int code, Object... options) {
        // The divisor is recomputed on every call, and callers' codes reach their intended cases
        // only while it stays the same. A zero divisor throws ArithmeticException. A remainder
        // outside 1 to 8, including the zero or negative remainder of a non-positive code, falls
        // to default.
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1:
                // options[0] is cast before the null check, so an argument of the wrong type fails
                // with ClassCastException and an empty options array with
                // ArrayIndexOutOfBoundsException.
                final AuthRecordStore wrapper = (AuthRecordStore) options[0];
                if (wrapper == null) {
                    // Decode the null-argument message
                    short key = (short) (MersenneRandom.nextInt() ^ 0x1AB2);
                    int[] chars = new int[25];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.of(c);
                        chars[index] = codec.charOf(codec.codeOf(c) - (key ^ index));
                        index++;
                    }
                    throw new NullPointerException(new String(chars, 0, index));
                }
                // Assigned only after the null check, so a rejected call leaves any earlier value
                // in place.
                this.session = wrapper;
                break;
            case 2:
                final Session session = (Session) options[0];
                if (session == null) {
                    // Same null rule as the other setters; the message text comes from
                    // ChecksumUtils with a seed-derived key.
                    throw new NullPointerException(ChecksumUtils.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x7064)));
                }
                this.store = session;
                break;
            case 3:
                final AuthenticatorSet clock = (AuthenticatorSet) options[0];
                if (clock == null) {
                    short key = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFD1F0);
                    int[] chars = new int[26];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.of(c);
                        // Here the shift is added rather than subtracted: three times the key plus
                        // the index.
                        chars[index] = codec.charOf(key + key + key + index + codec.codeOf(c));
                        index++;
                    }
                    throw new NullPointerException(new String(chars, 0, index));
                }
                this.clock = clock;
                break;
            case 4:
                final FlagDecoder keyProvider = (FlagDecoder) options[0];
                if (keyProvider == null) {
                    throw new NullPointerException(SdkBootstrap.buildText("", (short) (SeedGenerator.getSeedInt() ^ 0xFFFFEB5D)));
                }
                this.keyProvider = keyProvider;
                break;
            case 5:
                // Only when none of the seven fields is null is SessionState2 constructed, with
                // the fields passed in this fixed order.
                if (this.session != null && this.serverSettings != null && this.store != null && this.keyProvider != null && this.config != null && this.clock != null && this.tokenStore != null) {
                    return new SessionState2(this.session, this.serverSettings, this.store, this.keyProvider, this.config, this.clock, this.tokenStore);
                }
                // Collect the names of all missing parts
                StringBuilder sb = new StringBuilder();
                // Each missing field appends its own fragment in field order. For example, with
                // store and clock unset, the message holds the store fragment followed by the
                // clock fragment.
                if (this.session == null) {
                    short key = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFE1EE);
                    int[] chars = new int[21];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.of(c);
                        chars[index] = codec.charOf(key + index + codec.codeOf(c));
                        index++;
                    }
                    sb.append(new String(chars, 0, index));
                }
                if (this.serverSettings == null) {
                    sb.append(StringTools.decodeString("", (short) (ConstantsA.value() ^ 0x41E), (short) (ConstantsA.value() ^ 0x392C)));
                }
                if (this.store == null) {
                    short key = (short) (SeedGenerator.getSeedInt() ^ 0xFFFF8B19);
                    int[] chars = new int[27];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.of(c);
                        chars[index] = codec.charOf(key + key + index + codec.codeOf(c));
                        index++;
                    }
                    sb.append(new String(chars, 0, index));
                }
                if (this.keyProvider == null) {
                    short key = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFCE0A);
                    int[] chars = new int[28];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.of(c);
                        chars[index] = codec.charOf(codec.codeOf(c) - (key + key + key + index));
                        index++;
                    }
                    sb.append(new String(chars, 0, index));
                }
                if (this.config == null) {
                    short key = (short) (MersenneRandom.nextInt() ^ 0x42FC);
                    int[] chars = new int[28];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.of(c);
                        chars[index] = codec.charOf(codec.codeOf(c) - (key + key + index));
                        index++;
                    }
                    sb.append(new String(chars, 0, index));
                }
                if (this.clock == null) {
                    short key = (short) (RuntimeSeed.value() ^ 0x5FC);
                    short offset = (short) (RuntimeSeed.value() ^ 0x3C91);
                    int[] chars = new int[22];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.of(c);
                        // This fragment uses two seed-derived values, subtracting key plus index
                        // and then adding a separate offset.
                        chars[index] = codec.charOf(codec.codeOf(c) - (key + index) + offset);
                        index++;
                    }
                    sb.append(new String(chars, 0, index));
                }
                if (this.tokenStore == null) {
                    sb.append(TextDecoder.decode("", (short) (SeedSource.next() ^ 0xFFFFD613)));
                }
                // The exception text is a run-time prefix followed by the collected fragments;
                // this case always returns or throws and never reaches return this.
                throw new IllegalStateException(RuntimeUtils.decode("", (short) (SeedSource.next() ^ 0xFFFFD10F), (short) (SeedSource.next() ^ 0xFFFFF386)) + sb);
            case 6:
                FacetFormatter config;
                // The assignment inside the condition both reads and null-checks the argument. The
                // message mixes in a KeyTable entry chosen by index modulo the table length, so
                // positions past the table's end wrap around.
                if ((config = (FacetFormatter) options[0]) == null) {
                    short key = (short) (MersenneRandom.nextInt() ^ 0xAC0);
                    short step = (short) (MersenneRandom.nextInt() ^ 0x35E0);
                    int[] chars = new int[32];
                    CharCursor cursor = new CharCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.next();
                        CharCodec codec = CharCodec.of(c);
                        int code6 = codec.codeOf(c);
                        chars[index] = codec.charOf((KeyTable.KEYS[index % KeyTable.KEYS.length] ^ key + key + index * step) + code6);
                        index++;
                    }
                    throw new NullPointerException(new String(chars, 0, index));
                }
                this.config = config;
                break;
            case 7:
                MessageFormatter tokenStore;
                if ((tokenStore = (MessageFormatter) options[0]) == null) {
                    throw new NullPointerException(StringCodec.decode("", (short) (MersenneRandom.nextInt() ^ 0xFBD), (short) (MersenneRandom.nextInt() ^ 0x61A5)));
                }
                this.tokenStore = tokenStore;
                break;
            case 8:
                final EncryptedRequestBuilder serverSettings;
                if ((serverSettings = (EncryptedRequestBuilder) options[0]) == null) {
                    throw new NullPointerException(ClassNames.decodeString("", (short) (ConstantsA.value() ^ 0x124D), (short) (ConstantsA.value() ^ 0x3088)));
                }

                // serverSettings is set only here, so a builder that never reaches this case
                // cannot pass the build check.
                this.serverSettings = serverSettings;
                break;
            default:
                // Unmatched remainders return null rather than this, so a wrapper whose code lands
                // here hands null to its caller.
                return null;
        }
        // Reached only by the setter cases, which break after storing; returning this is what
        // makes chaining work.
        return this;
    }
}
