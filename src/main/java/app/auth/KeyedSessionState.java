/*
 * Immutable holder for four request parts, a SealedPayloadBase header, a TlvMessage, KeyMaterial
 * and an EncodedKey, exposed through the OperationRequestBase accessors with value-based equals,
 * hashCode and toString. equals and hashCode call methods on the header directly, so it is treated
 * as required, while the other three parts may be null.
 */
package app.auth;

final class KeyedSessionState extends OperationRequestBase {
    
    /**
     * Must be non-null: the constructor does not check it, but equals and hashCode call methods on
     * it and would throw NullPointerException.
     */
    private final SealedPayloadBase key;
    private final TlvMessage token;
    private final KeyMaterial session;
    private final EncodedKey parameters;

    KeyedSessionState(
            final SealedPayloadBase key,
            final TlvMessage token,
            final KeyMaterial session,
            final EncodedKey parameters) {

        this.key = key;
        this.token = token;
        this.session = session;
        this.parameters = parameters;
    }

    @Override
    public SealedPayloadBase getRequestHeader() {
        return this.key;
    }

    @Override
    TlvMessage getExtensionData() {
        return this.token;
    }

    @Override
    KeyMaterial getAdditionalPart() {
        return this.session;
    }

    @Override
    EncodedKey getCore() {
        return this.parameters;
    }

    @Override
    public boolean equals(final Object other) {
        // Compares against any OperationRequestBase through its accessors, so an instance of
        // another subclass with equal parts is also equal; every part except the header gets a
        // null-tolerant check.
        boolean isEqual = other == this;
        if (!isEqual && other instanceof OperationRequestBase) {
            final OperationRequestBase that = (OperationRequestBase) other;
            isEqual = (this.key.equals(that.getRequestHeader())
                    && (this.token == null ? that.getExtensionData() == null : this.token.equals(that.getExtensionData()))
                    && (this.session == null ? that.getAdditionalPart() == null : this.session.equals(that.getAdditionalPart()))
                    && (this.parameters == null ? that.getCore() == null : this.parameters.equals(that.getCore())));
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        // Starts at 1, and for each part multiplies by 1000003 and then XORs in that part's hash,
        // or 0 for a null part; the first step gives 1000003 ^ key.hashCode(), and later
        // multiplications wrap on int overflow.
        int h = 1;
        h *= 1000003;
        h ^= this.key.hashCode();
        h *= 1000003;
        h ^= this.token == null ? 0 : this.token.hashCode();
        h *= 1000003;
        h ^= this.session == null ? 0 : this.session.hashCode();
        h *= 1000003;
        h ^= this.parameters == null ? 0 : this.parameters.hashCode();
        return h;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Builds the text as decoded labels alternating with the four parts in header, token,
        // session, parameters order; StringBuilder appends a null part as "null".
        short headKey = (short) (ConfigValues.randomInt() ^ 0x3017);
        short headOffset = (short) (ConfigValues.randomInt() ^ 0x6907);
        int[] headChars = new int[42];
        CodePointIterator headIterator = new CodePointIterator("");
        int headLength = 0;
        while (headIterator.hasNext()) {
            int cp = headIterator.nextChar();
            CharCodec codec = CharCodec.forCode(cp);
            headChars[headLength] = codec.decodeChar(codec.encodeChar(cp) - (headKey + headLength) + headOffset);
            headLength++;
        }
        builder.append(new String(headChars, 0, headLength))
                .append(this.key)
                .append(LookupStringDecoderB.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x1879)))
                .append(this.token)
                .append(InvokeStrings.decode("",
                        (short) (KeyProviderD.getKey() ^ 0x31ED),
                        (short) (KeyProviderD.getKey() ^ 0x3763)))
                .append(this.session);
        short partKey = (short) (KeyProviderD.getKey() ^ 0x328D);
        short partStep = (short) (KeyProviderD.getKey() ^ 0x2068);
        int[] partChars = new int[27];
        CodePointIterator partIterator = new CodePointIterator("");
        int partLength = 0;
        while (partIterator.hasNext()) {
            int cp = partIterator.nextChar();
            CharCodec codec = CharCodec.forCode(cp);
            int encoded = codec.encodeChar(cp);
            // Same per-code-point decoding as the opening label, but the offset also mixes in an
            // XorTable key picked by position modulo the table length.
            partChars[partLength] = codec.decodeChar((XorTable.KEYS[partLength % XorTable.KEYS.length] ^ partKey + partKey + partLength * partStep)
                    + encoded);
            partLength++;
        }
        return builder.append(new String(partChars, 0, partLength))
                .append(this.parameters)
                .append(ClassNames.decodeString("",
                        (short) (KeyProviderB.getIntValue() ^ 0x2768),
                        (short) (KeyProviderB.getIntValue() ^ 0x43D0)))
                .toString();
    }
}
