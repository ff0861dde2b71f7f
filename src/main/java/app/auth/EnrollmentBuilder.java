/*
 * Collects the parts of an enrollment key bundle through chained setters and assembles them into a
 * SecretBundle. Every public method funnels into dispatch96 with a fixed code, and the remainder
 * of that code modulo a seed-derived value picks the case. Unmatched remainders go to the
 * superclass invoke. Setters store their argument and return this so calls chain, may run in any
 * order, and the last value wins. The assembling case requires version, payload, public key, key
 * info and signature, while nonce and tag may stay null.
 */
package app.auth;

final class EnrollmentBuilder extends KeyMaterialFactory {
    private byte[] nonce;
    private byte[] publicKey;
    private AuthenticatorId keyInfo;
    private byte[] tag;
    private byte[] signature;
    private int version;
    /**
     * Bit 0 records that the version was set explicitly, since the int default of 0 cannot tell
     * unset from zero.
     */
    private byte flags;
    private byte[] payload;

    private Object dispatch96(int code, Object... args) {
        int kind = code % (KeyProvider2.getSeed() ^ 0xED2504F1);

        switch (kind) {
            case 2: {
                AuthenticatorId value = (AuthenticatorId) args[0];
                // A null argument throws before any field changes, so an earlier key info survives
                // a failed call.
                if (value == null) {
                    throw new NullPointerException(StringDecoderA.decodeString("",
                            (short) (SeedProvider.getSeed() ^ 0x7496)));
                }
                this.keyInfo = value;
                return this;
            }

            case 3:
                // Casting Object to int unboxes an Integer, so a null argument fails with
                // NullPointerException and a non-Integer with ClassCastException.
                this.version = (int) args[0];
                this.flags |= 0b00000001;
                return this;

            case 4: {
                // Build precondition: flags must be exactly 0x01, meaning the version was set, and
                // payload, public key, key info and signature must all be non-null; nonce and tag
                // are not checked.
                if ((flags != 0x01) || (payload == null) || (publicKey == null) || (keyInfo == null) || (signature == null)) {
                    // Appends one decoded fragment per missing part in a fixed order (version,
                    // payload, public key, key info, signature), so one exception names every gap
                    // at once.
                    final StringBuilder sb = new StringBuilder();
                    if ((flags & 0x01) == 0) {
                        short key = (short) (KeyProvider2.getSeed() ^ 0x3F24);
                        int[] chars = new int[19];
                        CodePointIterator iterator = new CodePointIterator("");
                        int count = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            chars[count] = codec.decodeChar(key + count + codec.encodeChar(codePoint));
                            count++;
                        }
                        sb.append(new String(chars, 0, count));
                    }
                    if (payload == null) {
                        sb.append(DualKeyDecoder.decode("", (short) (SeedProvider.getSeed() ^ 0x4B86),
                                (short) (SeedProvider.getSeed() ^ 0x5AD)));
                    }
                    if (publicKey == null) {
                        sb.append(SingleKeyDecoder.decode("", (short) (ConfigValues.randomInt() ^ 0x5747)));
                    }
                    if (keyInfo == null) {
                        short key = (short) (KeyProvider2.getSeed() ^ 0x774D);
                        int[] chars = new int[16];
                        CodePointIterator iterator = new CodePointIterator("");
                        int count = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Here the key is added three times and subtracted along with the
                            // index, unlike the other loops, which add the index.
                            chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (key + key + key + count));
                            count++;
                        }
                        sb.append(new String(chars, 0, count));
                    }
                    if (signature == null) {
                        sb.append(ShortKeyDecoder.decode("", (short) (KeyProviderE.getSeedHash() ^ 0x455E)));
                    }

                    StringBuilder message = new StringBuilder();
                    short key = (short) (ConfigValues.randomInt() ^ 0xDBF);
                    short offset = (short) (ConfigValues.randomInt() ^ 0xD3);
                    int[] chars = new int[28];
                    CodePointIterator iterator = new CodePointIterator("");
                    int count = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (key + count) + offset);
                        count++;
                    }
                    // The decoded lead text comes first, then the missing-part list. Throwing
                    // leaves every field as it was, so a caller can supply the missing parts and
                    // build again.
                    String error = message.append(new String(chars, 0, count)).append(sb).toString();
                    throw new IllegalStateException(error);
                }
                // Each successful build makes a new bundle from the current fields, and the
                // builder stays usable for further builds.
                SecretBundle record = new SecretBundle(version, nonce,
                        payload, publicKey, keyInfo, signature, tag);
                return record;
            }

            case 5: {
                byte[] value0 = (byte[]) args[0];
                if (value0 == null) {
                    throw new NullPointerException(CharShiftDecoder.decode("",
                            (short) (KeyProviderE.getSeedHash() ^ 0x436A)));
                }
                this.payload = value0;
                return this;
            }

            // Nonce and tag are stored without a null check, which fits their being optional at
            // build time.
            case 6:
                this.nonce = (byte[]) args[0];
                return this;

            case 7:
                this.tag = (byte[]) args[0];
                return this;

            case 8: {
                byte[] value2 = (byte[]) args[0];
                // The null path comes after the store path here. It throws NullPointerException
                // with a decoded message and leaves any earlier signature in place.
                if (value2 != null) {
                    this.signature = value2;
                    return this;
                }
                short key = (short) (KeyProvider2.getSeed() ^ 0x65F7);
                short offset = (short) (KeyProvider2.getSeed() ^ 0x3391);
                int[] chars = new int[18];
                CodePointIterator iterator = new CodePointIterator("");
                int count = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    chars[count] = codec.decodeChar(key + count + codec.encodeChar(codePoint) - offset);
                    count++;
                }
                throw new NullPointerException(new String(chars, 0, count));
            }

            case 9: {
                byte[] value3 = (byte[]) args[0];
                if (value3 == null) {
                    throw new NullPointerException(PairedKeyDecoder.decode("",
                            (short) (KeyProvider2.getSeed() ^ 0x17CA),
                            (short) (KeyProvider2.getSeed() ^ 0xF95)));
                }
                this.publicKey = value3;
                return this;
            }
            default:
                // Only the reduced value is forwarded, as in the other dispatch.
                return super.invoke(kind, args);
        }
    }

    @Override
    public KeyMaterialFactory withSize(int size) {
        return (KeyMaterialFactory) dispatch96(42520, size);
    }

    @Override
    public KeyMaterialFactory parseRaw(byte[] signature) {
        // Wrapping the byte array in an Object[] makes it the single element args[0].
        return (KeyMaterialFactory) dispatch96(37523, new Object[]{signature});
    }

    @Override
    KeyMaterialFactory decodeBlock(byte[] nonce) {
        return (KeyMaterialFactory) dispatch96(157569, new Object[]{nonce});
    }

    @Override
    KeyMaterialFactory decodeWrapped(byte[] tag) {
        return (KeyMaterialFactory) dispatch96(95045, new Object[]{tag});
    }

    @Override
    public KeyMaterialFactory parseEncoded(byte[] payload) {
        return (KeyMaterialFactory) dispatch96(155067, new Object[]{payload});
    }

    @Override
    public KeyMaterialFactory parseSealed(byte[] publicKey) {
        return (KeyMaterialFactory) dispatch96(177580, new Object[]{publicKey});
    }

    @Override
    public EncryptedPayloadBase getEncoder() {
        // Runs the build step with no arguments and casts its result to EncryptedPayloadBase.
        return (EncryptedPayloadBase) dispatch96(2505);
    }

    @Override
    public KeyMaterialFactory wrapKey(AuthenticatorId keyInfo) {
        // This passes the small code 2 directly, while the other methods pass large codes that
        // reduce to their cases.
        return (KeyMaterialFactory) dispatch96(2, keyInfo);
    }

    @Override
    public Object invoke(int code, Object... args) {
        return dispatch96(code, args);
    }
}
