/*
 * Collects eight collaborators through setters and builds a SessionState from them. Each setter
 * rejects null with a NullPointerException. The build step succeeds only when all eight fields are
 * set, and otherwise throws IllegalStateException listing each missing one. Every public method
 * passes a fixed code to dispatch109, which chooses a case by the code's remainder against a value
 * derived from SeedGenerator3.getSeed(). Setter names do not follow the field types: setClock
 * takes the AuthRecordStore kept in limits, and setCallbacks takes the MessageFormatter kept in
 * clock.
 */
package app.auth;

final class SessionBuilder2 extends ConfigBuilder7 {

    /**
     * Each field starts null and is written only by the one case that casts to its type. Case 4
     * passes the fields to SessionState in declaration order: limits, store, userInfo, source,
     * securityConfig, tokens, settings, clock.
     */
    private AuthRecordStore limits;
    private Base64Codec store;
    private NetworkModule userInfo;
    private AsmAuthenticator source;
    private FlagDecoder securityConfig;
    private FacetFormatter tokens;
    private AuthenticatorSet settings;
    private MessageFormatter clock;

    // Every builder call is routed through this dispatcher by operation code.
    private Object dispatch109(int code, Object[] args) {
        // Each case casts args[0] to its own type, so an argument of another type that reaches a
        // case throws ClassCastException. A negative code gives a remainder of zero or less and
        // falls to default.
        int seed = SeedGenerator3.getSeed() ^ 0xed2504f1;
        int op = code % seed;
        switch (op) {
            case 1: {
                AuthRecordStore value = (AuthRecordStore) args[0];
                // A failed check throws before the assignment, so the field keeps its previous
                // value.
                if (value == null) {
                    String shortID = StringDecryptor.decodeWithKey("", (short) (SeedGenerator2.getIntValue() ^ 0x659a));
                    throw new NullPointerException(shortID);
                }
                this.limits = value;
                break;
            }
            case 2: {
                AuthenticatorSet value = (AuthenticatorSet) args[0];
                if (value == null) {
                    String shortID = StringDecryptor.decode("", (short) (ConstantsA.getConstant() ^ 0x70ba));
                    throw new NullPointerException(shortID);
                }
                this.settings = value;
                break;
            }
            case 3: {
                FlagDecoder value = (FlagDecoder) args[0];
                // A non-null value is stored and the case breaks to return this. Only a null value
                // goes on to build the message and throw.
                if (value != null) {
                    this.securityConfig = value;
                    break;
                }
                short z = (short) (ConstantsA.getConstant() ^ 0x5c36);
                short z1 = (short) (ConstantsA.getConstant() ^ 0x4aaa);
                int[] points = new int[32];
                CharCursor cursor = new CharCursor("");
                int idx = 0;
                while (cursor.hasNext()) {
                    int p = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(p);
                    // Two keys from ConstantsA.getConstant() are mixed with the position, so each
                    // character gets its own offset.
                    points[idx] = codec.decodeChar(codec.encodeChar(p) - (z + idx) + z1);
                    idx++;
                }
                String shortID = new String(points, 0, idx);
                throw new NullPointerException(shortID);
            }
            case 4: {
                // All eight fields are checked together. A single null sends the call to the
                // reporting path below.
                if (limits != null && store != null && userInfo != null && source != null &&
                        securityConfig != null && tokens != null && settings != null &&
                        clock != null) {
                    // Returns the new SessionState rather than this. The fields stay set, so
                    // calling build again creates another SessionState from the same
                    // collaborators.
                    return new SessionState(this.limits, this.store, this.userInfo,
                            this.source, this.securityConfig, this.tokens, this.settings, this.clock);
                }
                // Fragments are appended in field order, one for each null field, so one exception
                // names every collaborator that is still missing.
                StringBuilder sb = new StringBuilder();
                if (limits == null) {
                    sb.append(ServiceProbe.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffb61b)));
                }
                if (store == null) {
                    short z = (short) (SeedGenerator.getSeedInt() ^ 0xffff9973);
                    short z1 = (short) (SeedGenerator.getSeedInt() ^ 0xffffaaff);
                    int[] points = new int[13];
                    CharCursor cursor = new CharCursor("");
                    int idx = 0;
                    while (cursor.hasNext()) {
                        int p = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(p);
                        points[idx] = codec.decodeChar(z + idx + codec.encodeChar(p) - z1);
                        idx++;
                    }
                    sb.append(new String(points, 0, idx));
                }
                if (userInfo == null) {
                    short z = (short) (ConstantsA.getConstant() ^ 0x5e3f);
                    short z1 = (short) (ConstantsA.getConstant() ^ 0x4447);
                    int[] points = new int[23];
                    CharCursor cursor = new CharCursor("");
                    int idx = 0;
                    while (cursor.hasNext()) {
                        int p = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(p);
                        int encoded = codec.encodeChar(p);
                        // Because + binds tighter than ^, this computes table[idx % length] ^ (z +
                        // z + idx * z1). The modulo cycles through KeyTable.table when the
                        // position passes its length.
                        points[idx] = codec.decodeChar((KeyTable.table[idx % KeyTable.table.length] ^ z + z + idx * z1) + encoded);
                        idx++;
                    }
                    sb.append(new String(points, 0, idx));
                }
                if (source == null) {
                    String msg = EnvironmentChecker.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x3a0e), (short) (SeedGenerator3.getSeed() ^ 0x61e4));
                    sb.append(msg);
                }
                if (securityConfig == null) {
                    short z = (short) (MersenneRandom.nextInt() ^ 0xffff99df);
                    short z1 = (short) (MersenneRandom.nextInt() ^ 0xfffffbde);
                    int[] points = new int[28];
                    CharCursor cursor = new CharCursor("");
                    int idx = 0;
                    while (cursor.hasNext()) {
                        int p = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(p);
                        points[idx] = codec.decodeChar(z + idx + codec.encodeChar(p) + z1);
                        idx++;
                    }
                    sb.append(new String(points, 0, idx));
                }
                if (tokens == null) {
                    String msg = ProbeHelper.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x8d1), (short) (SeedGenerator3.getSeed() ^ 0x532a));
                    sb.append(msg);
                }
                if (settings == null) {
                    short z = (short) (MersenneRandom.nextInt() ^ 0xffffa088);
                    int[] points = new int[22];
                    CharCursor cursor = new CharCursor("");
                    int idx = 0;
                    while (cursor.hasNext()) {
                        int p = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(p);
                        points[idx] = codec.decodeChar((z ^ idx) + codec.encodeChar(p));
                        idx++;
                    }
                    sb.append(new String(points, 0, idx));
                }
                if (this.clock == null) {
                    short z = (short) (SeedGenerator2.getIntValue() ^ 0x51f4);
                    short z1 = (short) (SeedGenerator2.getIntValue() ^ 0xdfd);
                    int[] points = new int[18];
                    CharCursor cursor = new CharCursor("");
                    int idx = 0;
                    while (cursor.hasNext()) {
                        int p = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(p);
                        // Multiplication binds before ^, so the offset is (idx * z1) ^ z.
                        points[idx] = codec.decodeChar(codec.encodeChar(p) - (idx * z1 ^ z));
                        idx++;
                    }
                    sb.append(new String(points, 0, idx));
                }
                // This fragment is built whatever is missing and becomes the message prefix,
                // placed before the list of missing fields.
                short z = (short) (StateMixer.getSeedHash() ^ 0x5201);
                int[] points = new int[28];
                CharCursor cursor = new CharCursor("");
                int idx = 0;
                while (cursor.hasNext()) {
                    int p = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(p);
                    points[idx] = codec.decodeChar(codec.encodeChar(p) - (z ^ idx));
                    idx++;
                }
                throw new IllegalStateException(new StringBuilder().append(new String(points, 0, idx)).append(sb).toString());
            }
            case 5: {
                Base64Codec value = (Base64Codec) args[0];
                if (value != null) {
                    this.store = value;
                    break;
                }
                short z = (short) (ConstantsA.getConstant() ^ 0x7e31);
                int[] points = new int[17];
                CharCursor cursor = new CharCursor("");
                int idx = 0;
                while (cursor.hasNext()) {
                    int p = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(p);
                    // Because + binds tighter than ^, the subtracted offset is table[idx % length]
                    // ^ (z + idx).
                    points[idx] = codec.decodeChar(codec.encodeChar(p) - (KeyTable.table[idx % KeyTable.table.length] ^ z + idx));
                    idx++;
                }
                String shortID = new String(points, 0, idx);
                throw new NullPointerException(shortID);
            }
            case 6: {
                FacetFormatter value = (FacetFormatter) args[0];
                if (value != null) {
                    this.tokens = value;
                    break;
                }
                short z = (short) (SeedGenerator2.getIntValue() ^ 0x11ad);
                int[] points = new int[32];
                CharCursor cursor = new CharCursor("");
                int idx = 0;
                while (cursor.hasNext()) {
                    int p = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(p);
                    // The three additions of z give an offset of 3 * z + idx for each character.
                    points[idx] = codec.decodeChar(z + z + z + idx + codec.encodeChar(p));
                    idx++;
                }
                String shortID = new String(points, 0, idx);
                throw new NullPointerException(shortID);
            }
            case 7: {
                MessageFormatter value = (MessageFormatter) args[0];
                if (value == null) {
                    String shortID = DecodingHelper.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x2a15));
                    throw new NullPointerException(shortID);
                }
                this.clock = value;
                break;
            }
            case 8: {
                AsmAuthenticator value = (AsmAuthenticator) args[0];
                if (value != null) {
                    this.source = value;
                    break;
                }
                short z = (short) (SeedGenerator2.getIntValue() ^ 0x1313);
                int[] points = new int[27];
                CharCursor cursor = new CharCursor("");
                int idx = 0;
                while (cursor.hasNext()) {
                    int p = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(p);
                    points[idx] = codec.decodeChar(z + idx + codec.encodeChar(p));
                    idx++;
                }
                String shortID = new String(points, 0, idx);
                throw new NullPointerException(shortID);
            }
            case 9: {
                NetworkModule value = (NetworkModule) args[0];
                if (value != null) {
                    this.userInfo = value;
                    break;
                }
                short z = (short) (RandomSource.nextInt2() ^ 0x58e7);
                short z1 = (short) (RandomSource.nextInt2() ^ 0x5c61);
                int[] points = new int[27];
                CharCursor cursor = new CharCursor("");
                int idx = 0;
                while (cursor.hasNext()) {
                    int p = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(p);
                    points[idx] = codec.decodeChar(codec.encodeChar(p) - (z + idx) - z1);
                    idx++;
                }
                String shortID = new String(points, 0, idx);
                throw new NullPointerException(shortID);
            }
            default:
                // An unmatched code returns null, so a public setter that reaches this point
                // returns null instead of the builder.
                return null;
        }
        // Every setter case that stores a value breaks to this point and returns the builder for
        // chaining.
        return this;
    }

    @Override
    public ConfigBuilder7 setRequestFactory(NetworkModule userInfo) {
        // The NetworkModule can only be stored by case 9, the one case that casts args[0] to that
        // type.
        return (ConfigBuilder7) dispatch109(135063, new Object[]{userInfo});
    }

    @Override
    public ConfigBuilder7 setRouter(AuthenticatorSet router) {
        return (ConfigBuilder7) dispatch109(145060, new Object[]{router});
    }

    @Override
    public Object invoke(int code, Object... params) {
        return dispatch109(code, params);
    }

    @Override
    public ConfigBuilder7 setStorage(FlagDecoder securityConfig) {
        return (ConfigBuilder7) dispatch109(125053, new Object[]{securityConfig});
    }

    @Override
    public ConfigBuilder7 setNetwork(Base64Codec store) {
        return (ConfigBuilder7) dispatch109(75035, new Object[]{store});
    }

    @Override
    public ConfigBuilder7 setCrypto(AsmAuthenticator source) {
        // For example, the code 8 gives 8 % seed == 8 whenever the seed's absolute value is above
        // 8, so case 8 runs and stores source.
        return (ConfigBuilder7) dispatch109(8, new Object[]{source});
    }

    @Override
    public ConfigBuilder7 setLogger(FacetFormatter tokens) {
        return (ConfigBuilder7) dispatch109(137561, new Object[]{tokens});
    }

    @Override
    public ConfigBuilder7 setClock(AuthRecordStore limits) {
        // The AuthRecordStore passed here ends up in limits, the field that case 1 fills.
        return (ConfigBuilder7) dispatch109(145059, new Object[]{limits});
    }

    @Override
    public ConfigBuilder7 setCallbacks(MessageFormatter clock) {
        return (ConfigBuilder7) dispatch109(65033, new Object[]{clock});
    }

    @Override
    public UafAsmHandler build() {
        // The argument array is empty, so only case 4, which reads no arguments, can handle it.
        // Any setter case would throw ArrayIndexOutOfBoundsException on args[0].
        return (UafAsmHandler) dispatch109(27515, new Object[0]);
    }
}
