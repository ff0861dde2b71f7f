/*
 * Mutable builder that gathers seven parts (nonce, signed envelope, IV, key, signature, MAC and
 * key reference) and assembles them into a KeySet returned as a Message. Every public setter and
 * build pass a fixed call id to one handle method, which picks a branch by the remainder of that
 * id against a seed-derived divisor. Setter branches store their argument and return the builder
 * for chaining. They throw NullPointerException on null, so no field is ever set back to null. The
 * build branch refuses to run until all seven fields are set and reports every missing part in one
 * IllegalStateException.
 */
package app.auth;

final class PayloadBuilder extends SessionBuilder4 {
    /**
     * All seven fields start null, are each written only by their own setter branch, and are all
     * read by the build branch.
     */
    private byte[] key;
    private byte[] nonce;
    private byte[] mac;
    private byte[] signature;
    private SignedEnvelope envelope;
    private KeyReference keyReference;
    private byte[] iv;

    // Maps a call id to the setter or build step it stands for
    private Object handle(int id, Object... args) {
        switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                byte[] value = (byte[]) args[0];
                // Null is rejected before assignment, so a field that was already set keeps its
                // previous value when this call throws.
                if (value != null) {
                    this.nonce = value;
                    break;
                }
                // The exception message is built from a character cursor, shifting each code up by
                // twice the seed plus its position.
                short seed = (short) (RandomSource.nextInt2() ^ 0x2992);
                int[] _chars = new int[9];
                CharCursor charCursor = new CharCursor("");
                int index = 0;
                while (charCursor.hasNext()) {
                    int nextChar = charCursor.nextChar();
                    CharCodec forCode = CharCodec.forCode(nextChar);
                    _chars[index] = forCode.decodeChar(seed + seed + index + forCode.encodeChar(nextChar));
                    index++;
                }
                throw new NullPointerException(new String(_chars, 0, index));
            }
            case 2: {
                SignedEnvelope signedEnvelope = (SignedEnvelope) args[0];
                // A null envelope fails fast here, before the field is touched.
                if (signedEnvelope == null) {
                    throw new NullPointerException(StringDecryptor.decodeWithKey("", (short) (SeedGenerator3.getSeed() ^ 0x2d70)));
                }
                this.envelope = signedEnvelope;
                break;
            }
            case 3: {
                KeyReference reference = (KeyReference) args[0];
                if (reference != null) {
                    this.keyReference = reference;
                    break;
                }
                // The message for a missing key reference is built the same way, but each code is
                // shifted down by twice the seed plus its position.
                short seed = (short) (SeedGenerator3.getSeed() ^ 0x181a);
                int[] _chars = new int[27];
                CharCursor charCursor = new CharCursor("");
                int index = 0;
                while (charCursor.hasNext()) {
                    int nextChar = charCursor.nextChar();
                    CharCodec forCode = CharCodec.forCode(nextChar);
                    _chars[index] = forCode.decodeChar(forCode.encodeChar(nextChar) - (seed + seed + index));
                    index++;
                }
                throw new NullPointerException(new String(_chars, 0, index));
            }
            case 4: {
                byte[] value = (byte[]) args[0];
                // A null IV throws before the field is touched, so an earlier IV survives the
                // failed call.
                if (value == null) {
                    throw new NullPointerException(StringDecryptor.decodeWithOffsets("", (short) (EntropySource.randomInt() ^ 0x35bf), (short) (EntropySource.randomInt() ^ 0x48aa)));
                }
                this.iv = value;
                break;
            }
            case 5: {
                // All seven fields must be non-null; checking them together lets the message below
                // name every missing part at once instead of only the first one found.
                if (this.nonce == null || this.envelope == null || this.iv == null || this.key == null || this.signature == null || this.mac == null || this.keyReference == null) {
                    // One piece is appended per null field, in the order nonce, envelope, IV, key,
                    // signature, MAC, key reference; with only key and MAC missing, the key piece
                    // comes before the MAC piece.
                    StringBuilder stringBuilder = new StringBuilder();
                    if (this.nonce == null) {
                        short seed = (short) (AcknowledgeCommand.getMessageReplayProtection() ^ 0x2a6b);
                        int[] _chars = new int[5];
                        CharCursor charCursor = new CharCursor("");
                        int index = 0;
                        while (charCursor.hasNext()) {
                            int nextChar = charCursor.nextChar();
                            CharCodec forCode = CharCodec.forCode(nextChar);
                            int encodeChar = forCode.encodeChar(nextChar);
                            // Each code is shifted by a key table entry, cycled by position,
                            // combined with twice the seed plus the position.
                            _chars[index] = forCode.decodeChar((KeyTable.KEYS[index % KeyTable.KEYS.length] ^ seed + seed + index) + encodeChar);
                            index++;
                        }
                        stringBuilder.append(new String(_chars, 0, index));
                    }
                    if (this.envelope == null) {
                        stringBuilder.append(HookLauncher.decodeString("", (short) (EntropySource.randomInt() ^ 0x32ab), (short) (EntropySource.randomInt() ^ 0x3e98)));
                    }
                    if (this.iv == null) {
                        stringBuilder.append(ClassProbe.decodeString("", (short) (RandomSource.nextInt2() ^ 0x16c7), (short) (RandomSource.nextInt2() ^ 0x791)));
                    }
                    if (this.key == null) {
                        short seed = (short) (SeedHashSource.getSeedHash() ^ 0x5319);
                        short seed2 = (short) (SeedHashSource.getSeedHash() ^ 0x4d8d);
                        int[] _chars = new int[7];
                        CharCursor charCursor = new CharCursor("");
                        int index = 0;
                        while (charCursor.hasNext()) {
                            int nextChar = charCursor.nextChar();
                            CharCodec forCode = CharCodec.forCode(nextChar);
                            _chars[index] = forCode.decodeChar(forCode.encodeChar(nextChar) - (KeyTable.KEYS[index % KeyTable.KEYS.length] ^ index * seed2 + seed));
                            index++;
                        }
                        stringBuilder.append(new String(_chars, 0, index));
                    }
                    if (this.signature == null) {
                        stringBuilder.append(SdkBootstrap.buildText("", (short) (RandomSource.nextInt2() ^ 0x633d), (short) (RandomSource.nextInt2() ^ 0x14a6)));
                    }
                    if (this.mac == null) {
                        short seed = (short) (RandomSource.nextInt2() ^ 0x465b);
                        short seed2 = (short) (RandomSource.nextInt2() ^ 0x6b93);
                        int[] _chars = new int[6];
                        CharCursor charCursor = new CharCursor("");
                        int index = 0;
                        while (charCursor.hasNext()) {
                            int nextChar = charCursor.nextChar();
                            CharCodec forCode = CharCodec.forCode(nextChar);
                            _chars[index] = forCode.decodeChar((index * seed2 ^ seed) + forCode.encodeChar(nextChar));
                            index++;
                        }
                        stringBuilder.append(new String(_chars, 0, index));
                    }
                    if (this.keyReference == null) {
                        short seed = (short) (EntropySource.randomInt() ^ 0x17d);
                        int[] _chars = new int[23];
                        CharCursor charCursor = new CharCursor("");
                        int index = 0;
                        while (charCursor.hasNext()) {
                            int nextChar = charCursor.nextChar();
                            CharCodec forCode = CharCodec.forCode(nextChar);
                            _chars[index] = forCode.decodeChar((seed ^ index) + forCode.encodeChar(nextChar));
                            index++;
                        }
                        stringBuilder.append(new String(_chars, 0, index));
                    }
                    // A fixed prefix is decoded separately so that it can go in front of the
                    // collected list of missing parts.
                    StringBuilder append = new StringBuilder();
                    short seed = (short) (SeedGenerator2.getIntValue() ^ 0x6513);
                    short seed2 = (short) (SeedGenerator2.getIntValue() ^ 0x5a6b);
                    int[] _chars2 = new int[28];
                    CharCursor charCursor2 = new CharCursor("");
                    int index2 = 0;
                    while (charCursor2.hasNext()) {
                        int nextChar2 = charCursor2.nextChar();
                        CharCodec forCode2 = CharCodec.forCode(nextChar2);
                        _chars2[index2] = forCode2.decodeChar(forCode2.encodeChar(nextChar2) - (index2 * seed2 ^ seed));
                        index2++;
                    }
                    // The final message is the prefix followed by the missing-part pieces gathered
                    // above.
                    throw new IllegalStateException(append.append(new String(_chars2, 0, index2)).append((Object) stringBuilder).toString());
                }
                // KeySet receives the values in the order nonce, envelope, IV, key, signature,
                // MAC, key reference, which differs from the declaration order of the fields, so a
                // new part must be added at the matching constructor position.
                return new KeySet(this.nonce, this.envelope, this.iv, this.key, this.signature, this.mac, this.keyReference);
            }
            case 6: {
                byte[] value = (byte[]) args[0];
                // As in the other setters, null throws NullPointerException and leaves key
                // unchanged.
                if (value == null) {
                    throw new NullPointerException(ShiftStringDecoder.decodeWithShift("", (short) (EntropySource.randomInt() ^ 0x7b0c)));
                }
                this.key = value;
                break;
            }
            case 7: {
                byte[] value = (byte[]) args[0];
                // A non-null MAC is stored and the branch falls to the shared return; null builds
                // its own message and throws.
                if (value != null) {
                    this.mac = value;
                    break;
                }
                short seed = (short) (SeedGenerator.getSeedInt() ^ 0xffffc711);
                int[] _chars = new int[10];
                CharCursor charCursor = new CharCursor("");
                int index = 0;
                while (charCursor.hasNext()) {
                    int nextChar = charCursor.nextChar();
                    CharCodec forCode = CharCodec.forCode(nextChar);
                    _chars[index] = forCode.decodeChar(forCode.encodeChar(nextChar) - (KeyTable.KEYS[index % KeyTable.KEYS.length] ^ seed + index));
                    index++;
                }
                throw new NullPointerException(new String(_chars, 0, index));
            }
            case 8: {
                byte[] value = (byte[]) args[0];
                // A null signature throws before assignment, so signature stays as it was.
                if (value == null) {
                    throw new NullPointerException(ReflectionChecks.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x36b7)));
                }
                this.signature = value;
                break;
            }
            default:
                return null;
        }
        // This line is reached only through a setter branch's break, which is why each setter
        // returns this builder for chaining.
        return this;
    }

    @Override
    public SessionBuilder4 withIv(byte[] bArr) {
        // Each wrapper casts handle's result: a setter branch returns this, which is a
        // SessionBuilder4, while a remainder that matches no branch yields null.
        return (SessionBuilder4) handle(180076, new Object[]{bArr});
    }

    @Override
    public SessionBuilder4 withKey(byte[] bArr) {
        return (SessionBuilder4) handle(37521, new Object[]{bArr});
    }

    @Override
    public SessionBuilder4 withSpec(KeyReference keyReference) {
        // keyReference is passed as a lone vararg, not an explicit array; because KeyReference is
        // not an Object[], Java wraps it, so a null argument still reaches handle as args[0] ==
        // null.
        return (SessionBuilder4) handle(112548, keyReference);
    }

    @Override
    public SessionBuilder4 withProvider(SignedEnvelope signedEnvelope) {
        // Like withSpec, a null envelope is wrapped into a one-element array, so the null check in
        // handle sees it.
        return (SessionBuilder4) handle(75032, signedEnvelope);
    }

    @Override
    public Object dispatch(int id, Object... args) {
        return handle(id, args);
    }

    @Override
    public Message build() {
        // The result is the KeySet from the build branch cast to Message; if any part is still
        // unset, the branch throws IllegalStateException instead.
        return (Message) handle(240101, new Object[0]);
    }

    @Override
    public SessionBuilder4 withSignature(byte[] bArr) {
        return (SessionBuilder4) handle(210092, new Object[]{bArr});
    }

    @Override
    public SessionBuilder4 withNonce(byte[] bArr) {
        return (SessionBuilder4) handle(117548, new Object[]{bArr});
    }

    @Override
    public SessionBuilder4 withMac(byte[] bArr) {
        return (SessionBuilder4) handle(50027, new Object[]{bArr});
    }
}
