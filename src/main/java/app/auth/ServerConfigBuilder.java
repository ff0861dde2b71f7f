/*
 * Mutable builder that collects thirteen settings and produces a ServerConfig2, starting either
 * empty or copied from an SdkConfig. Every public setter and toData passes a fixed id to one
 * private switch, and the id's remainder picks the case that runs; setter cases return the builder
 * so calls can chain. Object-valued cases reject null with NullPointerException, while primitive
 * cases record a bit in setFlags, because a primitive field has no unset value. The validating
 * case checks all object fields and all five bits together and, when anything is missing, throws
 * one IllegalStateException naming each missing item.
 */
package app.auth;

import java.net.URI;

class ServerConfigBuilder extends ServerConfigBuilderBase {

    /**
     * Object fields start null in the empty builder and each must be non-null when building; the
     * copying constructor takes them as the source returns them, with no null check.
     */
    private String sessionId;
    private URI uri;
    private int maxRetries;
    private String callerId;
    private String appId;
    private String name;
    private String keyId;
    private AuthConfig2 mode;
    private boolean createdPre2_0;
    private String version;
    private boolean enabled;
    private boolean secure;
    private boolean trusted;

    // Bits for the primitive properties that have been set: 1 maxRetries, 2 createdPre2_0,
    // 4 enabled, 8 secure, 16 trusted.
    private byte setFlags;

    /**
     * Leaves every field at its default and setFlags at zero, so all thirteen properties must be
     * given before a build succeeds.
     */
    ServerConfigBuilder() {
    }

    ServerConfigBuilder(SdkConfig clientConfig) {
        this.sessionId = clientConfig.getSessionId();
        this.uri = clientConfig.getUri();
        this.maxRetries = clientConfig.getMaxRetries();
        this.callerId = clientConfig.getCallerId();
        this.appId = clientConfig.getAppId();
        this.name = clientConfig.getName();
        this.keyId = clientConfig.getKeyId();
        this.mode = clientConfig.getMode();
        this.createdPre2_0 = clientConfig.isCreatedPre2_0();
        this.version = clientConfig.getVersion();
        this.enabled = clientConfig.isEnabled();
        this.secure = clientConfig.isSecure();
        this.trusted = clientConfig.isTrusted();

        // All five primitives were copied, so all five bits are marked; only a null object field
        // taken from the source can still make the build fail.
        setFlags = 0b00011111;
    }

    private Object invoke(int methodId, Object... args) {
        // The remainder picks the operation; remainders without a case return null, which the
        // casting public methods pass on unchanged.
        switch (methodId % (0xed2504f1 ^ KeyProvider2.getSeed())) {
            case 6: {
                // The build needs setFlags to equal all five bits exactly, so any unset primitive
                // or any null object field enters the error branch. Parts are appended in a fixed
                // order, so one exception lists every gap. For example, an empty builder given
                // every value except uri and secure has setFlags 0b10111 and a null uri, so the
                // message holds the uri part followed by the secure part.
                if ((setFlags != 0b00011111) || (sessionId == null) || (uri == null) || (callerId == null) || (appId == null) || (name == null) || (keyId == null) || (mode == null) || (version == null)) {
                    StringBuilder message = new StringBuilder();
                    if (sessionId == null) {
                        short key = (short) (0xffffa072 ^ KeyProviderC.getSeedInt());
                        int[] codes = new int[9];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Builds the part for a missing sessionId: each code point is shifted
                            // up by three times the key plus its position, then mapped back
                            // through the CharCodec chosen for that code point.
                            codes[length] = codec.decodeChar(key + key + key + length + codec.encodeChar(codePoint));
                            length++;
                        }
                        message.append(new String(codes, 0, length));
                    }
                    if (uri == null) {
                        // The key is derived at run time from KeyProviderE, so the resulting text
                        // depends on that provider's value.
                        short key = (short) (0x6d7e ^ KeyProviderE.getSeedHash());
                        int[] codes = new int[14];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // This part subtracts the shift, the opposite direction of the
                            // sessionId part.
                            codes[length] = codec.decodeChar(codec.encodeChar(codePoint) - (key + length));
                            length++;
                        }
                        message.append(new String(codes, 0, length));
                    }
                    // A clear bit 1 is the only sign that maxRetries was never set, since zero is
                    // also a value it can legitimately hold.
                    if ((setFlags & 1) == 0) {
                        short key = (short) (0xffffe6be ^ KeySourceE.nextInt());
                        int[] codes = new int[19];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            codes[length] = codec.decodeChar(key + length + codec.encodeChar(codePoint));
                            length++;
                        }
                        message.append(new String(codes, 0, length));
                    }
                    if (callerId == null) {
                        // The callerId part comes from a helper given two keys derived at run
                        // time, instead of an inline loop.
                        message.append(TextDecoder.decode("", (short) (0x6d63 ^ ConstantPool.nextInt2()),
                                (short) (0x576d ^ ConstantPool.nextInt2())));
                    }
                    if (appId == null) {
                        short key = (short) (0x4155 ^ KeyProviderE.getSeedHash());
                        int[] codes = new int[6];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            codes[length] = codec.decodeChar(key + key + length + codec.encodeChar(codePoint));
                            length++;
                        }
                        message.append(new String(codes, 0, length));
                    }
                    if (name == null) {
                        short key = (short) (0xfffff727 ^ KeySourceE.nextInt());
                        int[] codes = new int[10];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            codes[length] = codec.decodeChar(codec.encodeChar(codePoint) - (key + key + key + length));
                            length++;
                        }
                        message.append(new String(codes, 0, length));
                    }
                    if (keyId == null) {
                        short key = (short) (0x12a9 ^ KeyProviderE.getSeedHash());
                        int[] codes = new int[6];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            codes[length] = codec.decodeChar(codec.encodeChar(codePoint) - (key + key + length));
                            length++;
                        }
                        message.append(new String(codes, 0, length));
                    }
                    if (mode == null) {
                        short key = (short) (0x252c ^ KeyProviderD.getConstant());
                        // The mode part applies both a per-position key and a fixed offset to
                        // every code point.
                        short offset = (short) (0x64d2 ^ KeyProviderD.getConstant());
                        int[] codes = new int[24];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            codes[length] = codec.decodeChar(codec.encodeChar(codePoint) - (key + length) + offset);
                            length++;
                        }
                        message.append(new String(codes, 0, length));
                    }
                    // Bit 2 tracks createdPre2_0, whose false default cannot otherwise be told
                    // apart from an explicit false.
                    if ((setFlags & 2) == 0) {
                        short key = (short) (0xffff94d1 ^ KeySourceE.nextInt());
                        int[] codes = new int[13];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            int code = codec.encodeChar(codePoint);
                            // The position indexes KeyTable.keys cyclically, so the table must be
                            // non-empty or the remainder throws ArithmeticException.
                            codes[length] = codec.decodeChar((KeyTable.keys[length % KeyTable.keys.length] ^ key + key + length) + code);
                            length++;
                        }
                        message.append(new String(codes, 0, length));
                    }
                    if (version == null) {
                        message.append(LabelDecoder.decode("", (short) (0xffff8768 ^ KeySourceE.nextInt()),
                                (short) (0xffffef35 ^ KeySourceE.nextInt())));
                    }
                    if ((setFlags & 4) == 0) {
                        short key = (short) (0x521b ^ KeyProviderD.getConstant());
                        short multiplier = (short) (0x720f ^ KeyProviderD.getConstant());
                        int[] codes = new int[19];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            int code = codec.encodeChar(codePoint);
                            // Same cyclic table walk as the createdPre2_0 part, with the position
                            // scaled by a multiplier before the XOR.
                            codes[length] = codec.decodeChar((KeyTable.keys[length % KeyTable.keys.length] ^ key + key + length * multiplier) + code);
                            length++;
                        }
                        message.append(new String(codes, 0, length));
                    }
                    if ((setFlags & 8) == 0) {
                        short key = (short) (0x2689 ^ ConstantPool.nextInt2());
                        short multiplier = (short) (0x391e ^ ConstantPool.nextInt2());
                        int[] codes = new int[30];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Here the table value XORed with the scaled position and key is
                            // subtracted rather than added.
                            codes[length] = codec.decodeChar(codec.encodeChar(codePoint)
                                    - (KeyTable.keys[length % KeyTable.keys.length] ^ length * multiplier + key));
                            length++;
                        }
                        message.append(new String(codes, 0, length));
                    }
                    if ((setFlags & 16) == 0) {
                        // The trusted part is the last one appended, matching bit 16.
                        message.append(StringDecoderE.buildText("", (short) (0xffffd4be ^ KeyProviderC.getSeedInt()), (short) (0xffffffb2 ^ KeyProviderC.getSeedInt())));
                    }
                    // The built heading is prefixed to all collected parts; the builder's fields
                    // are left as they were, so the caller can supply the missing values and build
                    // again.
                    final String head = StringDecoderF.decodeString("", (short) (0xffffe1e6 ^ KeyProviderC.getSeedInt()), (short) (0xfffffd4b ^ KeyProviderC.getSeedInt()));
                    throw new IllegalStateException(head + message);
                }

                // Argument order must match the ServerConfig2 constructor; the builder keeps its
                // fields, so each build creates a new config with the same values.
                return new ServerConfig2(sessionId, uri, maxRetries, callerId, appId, name, keyId, mode, createdPre2_0, version, enabled, secure, trusted);
            }
            case 14: {
                // Null is rejected before storing, so a failed call leaves the previous sessionId
                // in place.
                String value = (String) args[0];
                if (value == null) {
                    final short key = (short) (0x2b09 ^ KeyProviderD.getConstant());
                    int[] codes = new int[13];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        codes[length] = codec.decodeChar(codec.encodeChar(codePoint) - (key + length));
                        length++;
                    }
                    throw new NullPointerException(new String(codes, 0, length));
                }
                sessionId = value;
                return this;
            }
            case 2: {
                boolean value = (Boolean) args[0];
                secure = value;
                // Marks bit 8 and breaks to the shared return after the switch.
                setFlags |= 0b00001000;
                break;
            }
            case 12: {
                URI value = (URI) args[0];
                // Same null rule as the other object setters; the URI is stored as given, with no
                // check of its content.
                if (value == null) {
                    String error = StringDecoderG.decodeString("", (short) (0x74b5 ^ KeyProviderD.getConstant()));
                    throw new NullPointerException(error);
                }
                uri = value;
                return this;
            }
            case 1: {
                // Stores the flag and marks bit 4; a null argument arriving through dispatch fails
                // on unboxing with NullPointerException.
                enabled = (Boolean) args[0];
                setFlags |= 4;
                break;
            }
            case 5: {
                // Any int is stored, including zero and negatives; a null argument arriving
                // through dispatch fails on unboxing.
                maxRetries = (Integer) args[0];
                setFlags |= 1;
                break;
            }
            case 7: {
                String value = (String) args[0];
                if (value == null) {
                    final short key = (short) (0x2b8 ^ KeyProvider2.getSeed());
                    // The message text for a null callerId comes from a lookup-based helper with
                    // one runtime key.
                    throw new NullPointerException(LookupStringDecoderF.decodeString("", key));
                }
                callerId = value;
                return this;
            }
            case 13: {
                boolean value = (Boolean) args[0];
                trusted = value;
                setFlags |= 0b00010000;
                break;
            }
            case 10: {
                String value = (String) args[0];
                if (value == null) {
                    final short key = (short) (0xfffff712 ^ KeySourceE.nextInt());
                    int[] codes = new int[14];
                    CodePointIterator iterator = new CodePointIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        // This message combines key and position with XOR rather than a sum.
                        codes[length] = codec.decodeChar(codec.encodeChar(codePoint) - (key ^ length));
                        length++;
                    }
                    final String error = new String(codes, 0, length);
                    throw new NullPointerException(error);
                }
                name = value;
                return this;
            }
            case 11: {
                String value = (String) args[0];
                if (value == null) {
                    // Null is rejected and keyId keeps its earlier value.
                    String error = ClassNameDecoder.decodeString("", (short) (0x65d8 ^ KeyProviderD.getConstant()));
                    throw new NullPointerException(error);
                }
                keyId = value;
                return this;
            }
            case 9: {
                String value = (String) args[0];
                // Same null rule with the branches swapped: a non-null value is stored and the
                // builder returned, otherwise the message is built and thrown.
                if (value != null) {
                    version = value;
                    return this;
                }
                final short key = (short) (0x1bcb ^ KeyProviderB.getIntValue());
                final short multiplier = (short) (0x2ddc ^ KeyProviderB.getIntValue());
                int[] codes = new int[21];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    codes[length] = codec.decodeChar(codec.encodeChar(codePoint) - (length * multiplier ^ key));
                    length++;
                }
                throw new NullPointerException(new String(codes, 0, length));
            }
            case 4: {
                AuthConfig2 value = (AuthConfig2) args[0];
                // A non-null mode is stored; null falls through to the exception below and leaves
                // mode unchanged.
                if (value != null) {
                    mode = value;
                    return this;
                }
                String error = ClassNameDecoder.decodeString("", (short) (0xffffa5fc ^ KeyProviderC.getSeedInt()));
                throw new NullPointerException(error);
            }
            case 8: {
                boolean value = (Boolean) args[0];
                createdPre2_0 = value;
                // The explicit cast is needed because OR promotes the byte to int; the compound
                // form used in the other cases casts implicitly.
                setFlags = (byte) (setFlags | 0b00000010);
                break;
            }
            case 3: {
                String value = (String) args[0];
                if (value != null) {
                    appId = value;
                    return this;
                }
                // The appId message uses a single runtime key.
                String error = MessageDecoder.decode("", (short) (0xffffbd8a ^ KeyProviderC.getSeedInt()));
                throw new NullPointerException(error);
            }
            default: {
                // Unknown operations return null rather than the builder, so a chained call on
                // that result throws NullPointerException.
                return null;
            }
        }
        // Shared exit for the five primitive cases, which break instead of returning.
        return this;
    }

    @Override
    public ServerConfigBuilderBase setEnabled(boolean enabled) {
        // Each public setter passes a fixed id and casts the returned builder; which case runs
        // depends only on the id's remainder.
        return (ServerConfigBuilderBase) invoke(35 + 135020, enabled);
    }

    @Override
    public ServerConfigBuilderBase setPort(int maxRetries) {
        // The int is boxed to fit the Object varargs and unboxed again in the receiving case.
        return (ServerConfigBuilderBase) invoke(11 + 2495, maxRetries);
    }

    @Override
    public ServerConfigBuilderBase setToken(String callerId) {
        return (ServerConfigBuilderBase) invoke(66 + 227532, callerId);
    }

    @Override
    public ServerConfigBuilderBase setQuery(String appId) {
        return (ServerConfigBuilderBase) invoke(49 + 215040, appId);
    }

    @Override
    public ServerConfigBuilderBase setVerbose(boolean trusted) {
        return (ServerConfigBuilderBase) invoke(27 + 185060, trusted);
    }

    @Override
    public ServerConfigBuilderBase setSecure(boolean secure) {
        return (ServerConfigBuilderBase) invoke(69 + 167500, secure);
    }

    @Override
    public ServerConfigBuilderBase setHost(String sessionId) {
        return (ServerConfigBuilderBase) invoke(8 + 85040, sessionId);
    }

    @Override
    public ServerConfigBuilderBase setName(String keyId) {
        return (ServerConfigBuilderBase) invoke(46 + 102506, keyId);
    }

    @Override
    public ServerConfigBuilderBase setDebug(boolean createdPre2_0) {
        return (ServerConfigBuilderBase) invoke(11 + 30009, createdPre2_0);
    }

    @Override
    public ServerConfigBuilderBase setUri(URI uri) {
        return (ServerConfigBuilderBase) invoke(58 + 197533, uri);
    }

    @Override
    public ServerConfigBuilderBase setPath(String version) {
        return (ServerConfigBuilderBase) invoke(3 + 45024, version);
    }

    @Override
    public ServerConfigBuilderBase setScheme(AuthConfig2 mode) {
        return (ServerConfigBuilderBase) invoke(42 + 97501, mode);
    }

    @Override
    public ServerConfigBuilderBase setFragment(String name) {
        return (ServerConfigBuilderBase) invoke(13 + 140053, name);
    }

    @Override
    public Object dispatch(int methodId, Object... args) {
        // Exposes the private switch to callers with raw ids; any ids with the same remainder
        // reach the same case.
        return invoke(methodId, args);
    }

    @Override
    public SdkConfig toData() {
        // Passes no arguments; the validating case is the only one that creates a ServerConfig2,
        // and it throws IllegalStateException when anything is missing.
        return (SdkConfig) invoke(46 + 84994, new Object[]{});
    }
}
