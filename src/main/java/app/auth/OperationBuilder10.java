/*
 * Accumulates a TlvMessage, KeyMaterial, EncodedKey and SealedPayloadBase through chained setters
 * and combines them into a KeyedSessionState when fetchPrimary is called. Only the
 * SealedPayloadBase is required. Its setter rejects null, and fetchPrimary throws
 * IllegalStateException while it is unset. The other three are stored as given, null included, and
 * passed on. Each setter returns this, so calls can be chained in any order.
 */
package app.auth;

final class OperationBuilder10 extends OperationChain {

    private TlvMessage config;
    private KeyMaterial mode;
    private EncodedKey options;
    private SealedPayloadBase source;

    // Routes an opcode to the operation it selects.
    private Object handle(int opcode, Object... args) {
        // The remainder after dividing by the seed-derived value selects the case; an unmatched
        // remainder returns null, which the overriding methods then return as a null builder.
        int op = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (op) {
            case 7:
                // No null check here: a null reaches KeyedSessionState unchanged.
                config = (TlvMessage) args[0];
                return this;
            case 8:
                mode = (KeyMaterial) args[0];
                return this;
            case 6:
                options = (EncodedKey) args[0];
                return this;
            case 9: {
                SealedPayloadBase message = (SealedPayloadBase) args[0];
                // Only a non-null message is stored; null falls through to the throw below, so an
                // earlier value survives.
                if (message != null) {
                    source = message;
                    return this;
                }
                short key = (short) (RandomSource.nextInt2() ^ 0x1d1c);
                int[] codePoints = new int[24];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    // Each offset is shifted by three times the key plus the position.
                    codePoints[count] = mapper.fromOffset(key + key + key + count + mapper.toOffset(codePoint));
                    count++;
                }
                throw new NullPointerException(new String(codePoints, 0, count));
            }
            case 4: {
                // The presence of source alone decides success; config, mode and options may still
                // be null.
                if (source != null)
                    return new KeyedSessionState(source, config, mode, options);
                StringBuilder _sb = new StringBuilder();
                short key = (short) (SeedGenerator2.getIntValue() ^ 21660);
                int[] codePoints = new int[28];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    // Each offset is reduced by the key XOR the position.
                    codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (key ^ count));
                    count++;
                }
                throw new IllegalStateException(_sb.append(new String(codePoints, 0, count))
                        .append(ChecksumUtils.decodeString("", (short) (ConstantsA.getConstant() ^ 0x6262))).toString());
            }
        }
        return null;
    }

    public Object dispatch(int opcode, Object... args) {
        return handle(opcode, args);
    }

    @Override
    public OperationRequestBase fetchPrimary() {
        return (OperationRequestBase) handle(225094);
    }

    @Override
    public OperationChain chainFromSpec(TlvMessage tlvMessage) {
        return (OperationChain) handle(37522, tlvMessage);
    }

    @Override
    OperationChain chainFromRecord(EncodedKey keyRecord) {
        return (OperationChain) handle(25016, keyRecord);
    }

    @Override
    public OperationChain chainFromRequest(SealedPayloadBase tlvData) {
        return (OperationChain) handle(22518, tlvData);
    }

    @Override
    OperationChain chainFromSource(KeyMaterial tlvData) {
        return (OperationChain) handle(50028, tlvData);
    }
}
