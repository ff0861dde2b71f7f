/*
 * Accumulates five boolean flags, an AuthConfig2, an Authenticator2 and a token string, then
 * builds an AuthorizationConfig from them. Each setter and build() route through dispatchState.
 * The value setters store their argument and return the builder, and the build case either
 * constructs the result or throws. Booleans are tracked as set or unset through the initBits
 * bitmask because a primitive cannot be null. The three object fields rely on null instead, and
 * their setters refuse null, so a null there means the field was never set. build() requires all
 * eight values to have been supplied.
 */
package app.auth;

final class AuthResultBuilder extends ConfigBuilder9 {
    private AuthConfig2 config;
    private Authenticator2 session;
    private boolean persistent;
    private boolean cached;
    private boolean enabled;
    private boolean secure;
    private boolean verified;
    private String token;

    /**
     * One bit per boolean setter: 0x01 enabled, 0x02 secure, 0x04 cached, 0x08 persistent, 0x10
     * verified. The value 0x1F means all five setters were called, whatever values they passed.
     * Bits are only ever set and never cleared, so calling a setter twice keeps its bit and the
     * last value wins.
     */
    private byte initBits;

    // The opcode is reduced modulo a runtime seed to select the operation.
    private Object dispatchState(int ekInternalOpcode, Object... ekInternalPayloadBuffer) {
        // Setter cases break to the shared return this at the end, the build case returns its
        // result directly, and unknown remainders return null.
        switch (ekInternalOpcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                boolean value = (Boolean) ekInternalPayloadBuffer[0];
                this.secure = value;
                // Marks secure as supplied even when the value is false, which is why a separate
                // bit is needed.
                initBits |= 0x02;
                break;
            }
            case 2: {
                boolean value = (Boolean) ekInternalPayloadBuffer[0];
                this.cached = value;
                initBits |= 0x04;
                break;
            }
            case 3: {
                AuthConfig2 value = (AuthConfig2) ekInternalPayloadBuffer[0];
                // Null is rejected before assignment, so any previous config survives a failed
                // call.
                if (value == null) {
                    short seed = (short) (SeedSource.getSeed() ^ 0xffffe6da);
                    int[] codePoints = new int[28];
                    CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        GlyphCodec codec = GlyphCodec.of(codePoint);
                        codePoints[index] = codec.toCodePoint(seed + seed + index + codec.toIndex(codePoint));
                        index++;
                    }
                    throw new NullPointerException(new String(codePoints, 0, index));
                }
                this.config = value;
                break;
            }
            case 4: {
                // Example: after only setEnabled(true) and setSecure(false), initBits is 0x03,
                // which differs from 0x1F. The cached, persistent and verified checks below then
                // each find their bit clear and append a fragment.
                if ((initBits != 0x1F) || (session == null) || (config == null) || (token == null)) {
                    // Each missing item adds its own fragment in a fixed order: the booleans by
                    // bit, then authenticator, config and token. All fragments follow one base
                    // message in the thrown exception.
                    StringBuilder sb = new StringBuilder();
                    if ((initBits & 0x01) == 0) {
                        sb.append(StringCipher.decode("",
                                (short) (SeedProvider.getSeed() ^ 0xffff8f82)));
                    }
                    if ((initBits & 0x02) == 0) {
                        short seed = (short) (SeedProvider.getSeed() ^ 0xffff9106);
                        int[] codePoints = new int[19];
                        CodePointCursor cursor = new CodePointCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            codePoints[index] = codec.toCodePoint(codec.toIndex(codePoint) - (seed + seed + index));
                            index++;
                        }
                        sb.append(new String(codePoints, 0, index));
                    }
                    if ((initBits & 0x04) == 0) {
                        short seed = (short) (SeedTable.getSeed() ^ 0x32a5);
                        short mask = (short) (SeedTable.getSeed() ^ 0x47ae);
                        int[] codePoints = new int[30];
                        CodePointCursor cursor = new CodePointCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            codePoints[index] = codec.toCodePoint(codec.toIndex(codePoint) - (seed + index) + mask);
                            index++;
                        }
                        sb.append(new String(codePoints, 0, index));
                    }
                    if ((initBits & 0x08) == 0) {
                        sb.append(StringShifter.decode("",
                                (short) (SeedGenerator3.getSeed() ^ 0xb41)));
                    }
                    if ((initBits & 0x10) == 0) {
                        short seed = (short) (SeedTable.getSeed() ^ 0x1476);
                        short mask = (short) (SeedTable.getSeed() ^ 0x2c65);
                        int[] codePoints = new int[41];
                        CodePointCursor cursor = new CodePointCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            codePoints[index] = codec.toCodePoint(seed + index + codec.toIndex(codePoint) - mask);
                            index++;
                        }
                        sb.append(new String(codePoints, 0, index));
                    }
                    if (session == null) {
                        sb.append(StringMasker.decode("",
                                (short) (SeedTable.getSeed() ^ 0x7e83), (short) (SeedTable.getSeed() ^ 0x3812)));
                    }
                    if (config == null) {
                        sb.append(StringScrambler.decode("",
                                (short) (SeedRegistry.getSeed() ^ 0x7585), (short) (SeedRegistry.getSeed() ^ 0x4f5)));
                    }
                    if (token == null) {
                        sb.append(StringUnmasker.decode("", (short) (SeedHolder.getSeed() ^ 0x63d3),
                                (short) (SeedHolder.getSeed() ^ 0x92a)));
                    }
                    throw new IllegalStateException(StringDecoder.decode("",
                            (short) (SeedHolder.getSeed() ^ 0x315d), (short) (SeedHolder.getSeed() ^ 0x5e48)) + sb);
                }
                // Constructor order is enabled, secure, cached, persistent, verified, then
                // authenticator, config and token, which differs from the field declaration order,
                // so keep the two aligned when changing either side. Nothing is reset here, so
                // build() can be called again to get another instance.
                return new AuthorizationConfig(enabled, secure, cached, persistent, verified, session, config, token);
            }
            case 5: {
                boolean value = (Boolean) ekInternalPayloadBuffer[0];
                this.persistent = value;
                initBits |= 0x08;
                break;
            }
            case 6: {
                boolean value = (Boolean) ekInternalPayloadBuffer[0];
                this.enabled = value;
                initBits |= 0x01;
                break;
            }
            case 7: {
                Authenticator2 value = (Authenticator2) ekInternalPayloadBuffer[0];
                if (value == null) {
                    short seed = (short) (SeedSource.getSeed() ^ 0xffffd997);
                    int[] codePoints = new int[23];
                    CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        GlyphCodec codec = GlyphCodec.of(codePoint);
                        codePoints[index] = codec.toCodePoint((seed ^ index) + codec.toIndex(codePoint));
                        index++;
                    }
                    throw new NullPointerException(new String(codePoints, 0, index));
                }
                // As in the config case, a null argument throws before the field changes.
                this.session = value;
                break;
            }
            case 8: {
                String value = (String) ekInternalPayloadBuffer[0];
                if (value == null) {
                    short seed = (short) (SeedTable.getSeed() ^ 0x78a8);
                    short mask = (short) (SeedTable.getSeed() ^ 0x7994);
                    int[] codePoints = new int[14];
                    CodePointCursor cursor = new CodePointCursor("");
                    int index = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        GlyphCodec codec = GlyphCodec.of(codePoint);
                        codePoints[index] = codec.toCodePoint(codec.toIndex(codePoint) - (index * mask ^ seed));
                        index++;
                    }
                    throw new NullPointerException(new String(codePoints, 0, index));
                }
                // Only null is rejected, and no other check is made on the token's content.
                this.token = value;
                break;
            }
            case 9: {
                boolean value = (Boolean) ekInternalPayloadBuffer[0];
                this.verified = value;
                // Sets the last of the five bits. Once all five are set, initBits equals 0x1F, the
                // value build() compares against.
                initBits |= 0x10;
                break;
            }
            default:
                // Returning null here means a setter whose opcode lands on no case hands null back
                // to its caller instead of this builder.
                return null;
        }

        return this;
    }

    @Override
    public ConfigBuilder9 setSecure(boolean secure) {
        return (ConfigBuilder9) dispatchState(0x1f244, secure);
    }

    @Override
    public ConfigBuilder9 setCached(boolean cached) {
        return (ConfigBuilder9) dispatchState(0x15fba, cached);
    }

    @Override
    public Object dispatch(int ekOpcode, Object... ekInput) {
        return dispatchState(ekOpcode, ekInput);
    }

    @Override
    public ConfigBuilder9 setToken(String token) {
        return (ConfigBuilder9) dispatchState(0x2dcbf, token);
    }

    @Override
    public ConfigBuilder9 setEnabled(boolean enabled) {
        return (ConfigBuilder9) dispatchState(0x1393, enabled);
    }

    @Override
    public ConfigBuilder9 setConfig(AuthConfig2 config) {
        // A null config throws NullPointerException inside the dispatcher rather than returning
        // the builder.
        return (ConfigBuilder9) dispatchState(0x2406a, config);
    }

    @Override
    public ConfigBuilder9 setAuthenticator(Authenticator2 session) {
        return (ConfigBuilder9) dispatchState(0x7543, session);
    }

    @Override
    public PolicyCodec build() {
        // The built AuthorizationConfig is returned through a cast to PolicyCodec, and any
        // incomplete state throws IllegalStateException before construction.
        return (PolicyCodec) dispatchState(0x928f);
    }

    @Override
    public ConfigBuilder9 setPersistent(boolean persistent) {
        return (ConfigBuilder9) dispatchState(0x1addd, persistent);
    }

    @Override
    public ConfigBuilder9 setVerified(boolean verified) {
        return (ConfigBuilder9) dispatchState(0x334a6, verified);
    }
}
