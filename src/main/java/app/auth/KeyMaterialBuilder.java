package app.auth;

final class KeyMaterialBuilder extends TlvMessageBuilder {
    private Fingerprint keySpec;
    private byte[] payloadBytes;
    private byte[] tagBytes;
    private byte[] headerBytes;
    private byte[] saltBytes;
    private OobMessage cipherParams;



    public Object dispatch(final int code, final Object... args) {
        switch (code % (0xED2504F1 ^ SeedGenerator3.getSeed())) {
        case 1: {
            final byte[] header = (byte[]) args[0];
            if (header == null) {
                throw new NullPointerException(ProbeHelper.decodeString("", (short) (0x482F ^ ConstantsA.value()), (short) (0x22C5 ^ ConstantsA.value())));
            }
            this.headerBytes = header;
            return this;
        }
        case 2: {
            final OobMessage params = (OobMessage) args[0];
            if (params != null) {
                this.cipherParams = params;
                return this;
            }
            final short key = (short) (StateMixer.getSeedHash() ^ 0x3D85);
            final int[] codes = new int[18];
            final CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                final int codePoint = iterator.next();
                final CharTransform transform = CharTransform.of(codePoint);
                codes[index] = transform.fromValue((key ^ index) + transform.toValue(codePoint));
                index++;
            }
            throw new NullPointerException(new String(codes, 0, index));
        }
        case 3: {
            if (this.headerBytes != null && this.payloadBytes != null && this.saltBytes != null
                    && this.cipherParams != null && this.keySpec != null && this.tagBytes != null) {
                return new SealedPayload(this.headerBytes, this.payloadBytes, this.saltBytes,
                        this.cipherParams, this.keySpec, this.tagBytes);
            }
            final StringBuilder missing = new StringBuilder();
            if (this.headerBytes == null) {
                final short key = (short) (SeedGenerator3.getSeed() ^ 0x53D1);
                final short step = (short) (SeedGenerator3.getSeed() ^ 0x1E75);
                final int[] codes = new int[5];
                final CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    final int codePoint = iterator.next();
                    final CharTransform transform = CharTransform.of(codePoint);
                    codes[index] = transform.fromValue(transform.toValue(codePoint) - (index * step ^ key));
                    index++;
                }
                missing.append(new String(codes, 0, index));
            }
            if (this.payloadBytes == null) {
                missing.append(HookLauncher.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x1342)));
            }
            if (this.saltBytes == null) {
                final short key = (short) (EntropySource.randomInt() ^ 0x317C);
                final int[] codes = new int[6];
                final CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    final int codePoint = iterator.next();
                    final CharTransform transform = CharTransform.of(codePoint);
                    codes[index] = transform.fromValue(transform.toValue(codePoint)
                            - (KeyTable.values[index % KeyTable.values.length] ^ key + index));
                    index++;
                }
                missing.append(new String(codes, 0, index));
            }
            if (this.cipherParams == null) {
                missing.append(ReflectionChecks.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xFFFF962F)));
            }
            if (this.keySpec == null) {
                missing.append(DecodingHelper.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x51FF)));
            }
            if (this.tagBytes == null) {
                final short key = (short) (SeedGenerator2.getIntValue() ^ 0x4C1A);
                final int[] codes = new int[7];
                final CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    final int codePoint = iterator.next();
                    final CharTransform transform = CharTransform.of(codePoint);
                    codes[index] = transform.fromValue(key + index + transform.toValue(codePoint));
                    index++;
                }
                missing.append(new String(codes, 0, index));
            }
            final StringBuilder message = new StringBuilder();
            final short key = (short) (RandomSource.nextInt2() ^ 0xFFFFA05C);
            final short step = (short) (RandomSource.nextInt2() ^ 0xFFFFA88B);
            final int[] codes = new int[28];
            final CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                final int codePoint = iterator.next();
                final CharTransform transform = CharTransform.of(codePoint);
                codes[index] = transform.fromValue(transform.toValue(codePoint) - (key + index) - step);
                index++;
            }
            throw new IllegalStateException(message.append(new String(codes, 0, index)).append(missing).toString());
        }
        case 4: {
            final Fingerprint spec = (Fingerprint) args[0];
            if (spec == null) {
                throw new NullPointerException(CipherHelper2.decodeText("", (short) (EntropySource.randomInt() ^ 0x3D74)));
            }
            this.keySpec = spec;
            return this;
        }
        case 5: {
            final byte[] payload = (byte[]) args[0];
            if (payload == null) {
                throw new NullPointerException(StringDecryptor.decodeWithKey("", (short) (SeedGenerator3.getSeed() ^ 0x5D70)));
            }
            this.payloadBytes = payload;
            return this;
        }
        case 6: {
            final byte[] salt = (byte[]) args[0];
            if (salt != null) {
                this.saltBytes = salt;
                return this;
            }
            final short key = (short) (SeedGenerator3.getSeed() ^ 0x1CFB);
            final int[] codes = new int[10];
            final CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                final int codePoint = iterator.next();
                final CharTransform transform = CharTransform.of(codePoint);
                codes[index] = transform.fromValue(transform.toValue(codePoint) - (key + key + index));
                index++;
            }
            throw new NullPointerException(new String(codes, 0, index));
        }
        case 7: {
            final byte[] tag = (byte[]) args[0];
            if (tag == null) {
                throw new NullPointerException(StringDecryptor.decodeWithOffsets("", (short) (StateMixer.getSeedHash() ^ 31269), (short) (StateMixer.getSeedHash() ^ 19361)));
            }
            this.tagBytes = tag;
            return this;
        }
        default: {
            return null;
        }
        }
    }

    @Override
    public TlvMessageBuilder setEphemeralKey(final byte[] header) {
        return (TlvMessageBuilder) dispatch(57524, new Object[]{header});
    }

    @Override
    public SealedPayloadBase build() {
        return (SealedPayloadBase) dispatch(97542);
    }

    @Override
    public TlvMessageBuilder setSignature(final byte[] payload) {
        return (TlvMessageBuilder) dispatch(187580, new Object[]{payload});
    }

    @Override
    public TlvMessageBuilder setPublicKey(final OobMessage params) {
        return (TlvMessageBuilder) dispatch(77533, params);
    }

    @Override
    public TlvMessageBuilder setCipherText(final byte[] salt) {
        return (TlvMessageBuilder) dispatch(227597, new Object[]{salt});
    }

    @Override
    public TlvMessageBuilder setMacTag(final byte[] tag) {
        return (TlvMessageBuilder) dispatch(85041, new Object[]{tag});
    }

    @Override
    public TlvMessageBuilder setDeviceInfo(final Fingerprint spec) {
        return (TlvMessageBuilder) dispatch(77535, spec);
    }
}
