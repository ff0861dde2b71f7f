/*
 * Collects nine values for a protocol message and builds a BiometricRequestImpl from them. The
 * copy constructor takes every value from an existing ProtocolMessage and marks the three
 * primitive values as set, while the empty constructor starts with nothing set. Each public method
 * passes a fixed code to route, which branches on the code modulo a seed-derived value. Setters
 * either store a value and return this or throw on null, and the build branch checks completeness
 * first. Remainders not handled here go to super.invoke, so the parent class shares the same code
 * space.
 */
package app.auth;

import java.util.List;

final class ResultBuilder5 extends MessageBuilder {

    private KeyStoreType subject;

    private int flags;

    private KeyAlgorithm policy;

    private int count;

    private String id;

    private boolean enabled;

    private List<String> items;

    /**
     * Like rawBytes, this field is optional, and the build branch accepts null for it.
     */
    private String nameValue;

    /**
     * Stored as passed, with no copy and no null check, so the caller's array remains shared with
     * the builder.
     */
    private byte[] rawBytes;

    // Bit mask of the primitive fields that have been assigned.
    private byte assignedMask;

    /**
     * Mask 7 (binary 111) marks flags, count and enabled as assigned through bits 1, 2 and 4.
     */
    ResultBuilder5(ProtocolMessage protocolMessage) {
        this.subject = protocolMessage.getSubject();
        this.flags = protocolMessage.getFlags();
        this.policy = protocolMessage.getVersionInfo();
        this.count = protocolMessage.getCount();
        this.id = protocolMessage.getId();
        this.enabled = protocolMessage.isEnabled();
        this.items = protocolMessage.getItems();
        this.nameValue = protocolMessage.getNameValue();
        this.rawBytes = protocolMessage.getRawBytes();
        this.assignedMask = (byte) 7;
    }

    /**
     * Starts with mask 0 and null references, so building fails until subject, policy, id, items
     * and all three primitives are supplied.
     */
    ResultBuilder5() {
    }

    private Object route(int i, Object... objArr) {
        int seed = SeedGenerator3.getSeed() ^ -316341007;
        int i2 = i % seed;
        // Reference setters such as this one return this at once and leave the mask unchanged.
        if (i2 == 13) {
            String str = (String) objArr[0];
            if (str != null) {
                this.id = str;
                return this;
            }
            throw new NullPointerException(ReflectionChecks.decodeString("", (short) (SeedConstants.getValue() ^ 661)));
        } else if (i2 == 14) {
            // Setting enabled, even to false, sets bit 4 so the build check counts it as given.
            this.enabled = ((Boolean) objArr[0]).booleanValue();
            this.assignedMask = (byte) (this.assignedMask | 4);
        } else if (i2 == 2) {
            // Any clear bit or null required reference fails the check. For example, mask 5
            // (binary 101) lacks bit 2, so the message includes the text for the missing count.
            if (this.assignedMask != 7 || this.subject == null || this.policy == null || this.id == null || this.items == null) {
                // Appends texts in the order subject, flags, policy, count, id, enabled, items,
                // then throws one IllegalStateException.
                StringBuilder sb = new StringBuilder();
                if (this.subject == null) {
                    // Each character is shifted down by seedA plus its index and up by seedB
                    // before it is converted back.
                    short seedA = (short) (SeedConstants.getValue() ^ 8093);
                    short seedB = (short) (SeedConstants.getValue() ^ 4806);
                    int[] iArr = new int[19];
                    CharCursor charCursor = new CharCursor("");
                    int i3 = 0;
                    while (charCursor.hasNext()) {
                        int nextChar = charCursor.nextChar();
                        CharCodec forCode = CharCodec.forCode(nextChar);
                        iArr[i3] = forCode.decodeChar(forCode.encodeChar(nextChar) - (seedA + i3) + seedB);
                        i3++;
                    }
                    sb.append(new String(iArr, 0, i3));
                }
                if ((this.assignedMask & 1) == 0) {
                    short nextInt2 = (short) (RandomSource.nextInt2() ^ 22906);
                    int[] iArr2 = new int[12];
                    CharCursor charCursor2 = new CharCursor("");
                    int i4 = 0;
                    while (charCursor2.hasNext()) {
                        int nextChar2 = charCursor2.nextChar();
                        CharCodec forCode2 = CharCodec.forCode(nextChar2);
                        int encodeChar2 = forCode2.encodeChar(nextChar2);
                        // KeyTable.keys is indexed by position modulo its length, so the key
                        // cycles when a text is longer than the table.
                        iArr2[i4] = forCode2.decodeChar((KeyTable.keys[i4 % KeyTable.keys.length] ^ (nextInt2 + nextInt2 + i4)) + encodeChar2);
                        i4++;
                    }
                    sb.append(new String(iArr2, 0, i4));
                }
                if (this.policy == null) {
                    sb.append(InvokeStrings.decode("", (short) (SeedGenerator.getSeedInt() ^ -1057), (short) (SeedGenerator.getSeedInt() ^ -7660)));
                }
                if ((this.assignedMask & 2) == 0) {
                    int[] iArr3 = new int[14];
                    CharCursor charCursor3 = new CharCursor("");
                    short nextInt3 = (short) (MersenneRandom.nextInt() ^ -11761);
                    int i5 = 0;
                    short nextInt4 = (short) (MersenneRandom.nextInt() ^ -4072);
                    while (charCursor3.hasNext()) {
                        int nextChar3 = charCursor3.nextChar();
                        CharCodec forCode3 = CharCodec.forCode(nextChar3);
                        int encodeChar = forCode3.encodeChar(nextChar3);
                        // Uses the same keyed scheme, but the seed term grows by the index times
                        // nextInt4.
                        iArr3[i5] = forCode3.decodeChar((KeyTable.keys[i5 % KeyTable.keys.length] ^ (nextInt3 + nextInt3 + i5 * nextInt4)) + encodeChar);
                        i5++;
                    }
                    sb.append(new String(iArr3, 0, i5));
                }
                if (this.id == null) {
                    sb.append(EnvironmentChecker.decodeString("", (short) (MersenneRandom.nextInt() ^ -10207), (short) (MersenneRandom.nextInt() ^ -25820)));
                }
                if ((this.assignedMask & 4) == 0) {
                    int[] iArr4 = new int[13];
                    CharCursor charCursor4 = new CharCursor("");
                    int i6 = 0;
                    short nextInt5 = (short) (SeedGenerator.getSeedInt() ^ -21337);
                    short nextInt6 = (short) (SeedGenerator.getSeedInt() ^ -25434);
                    while (charCursor4.hasNext()) {
                        int nextChar4 = charCursor4.nextChar();
                        CharCodec forCode4 = CharCodec.forCode(nextChar4);
                        iArr4[i6] = forCode4.decodeChar(nextInt5 + i6 + forCode4.encodeChar(nextChar4) + nextInt6);
                        i6++;
                    }
                    sb.append(new String(iArr4, 0, i6));
                }
                if (this.items == null) {
                    sb.append(ProbeHelper.decodeString("", (short) (StateMixer.getSeedHash() ^ 11956), (short) (StateMixer.getSeedHash() ^ 18942)));
                }
                throw new IllegalStateException(HostsFileParser.decodeString("", (short) (KeyProviderB.getIntValue() ^ 8803)) + sb);
            }
            // Fields are copied to locals and passed in the constructor order subject, flags,
            // policy, count, id, enabled, items, nameValue, rawBytes.
            KeyStoreType keyStoreType = this.subject;
            int i7 = this.flags;
            KeyAlgorithm keyAlgorithm = this.policy;
            int i8 = this.count;
            String str2 = this.id;
            boolean z = this.enabled;
            List<String> list = this.items;
            String str3 = this.nameValue;
            byte[] bArr = this.rawBytes;
            return new BiometricRequestImpl(keyStoreType, i7, keyAlgorithm, i8, str2, z, list, str3, bArr);
        } else if (i2 == 5) {
            // Unlike the required reference setters, this branch accepts and stores null.
            this.rawBytes = (byte[]) objArr[0];
            return this;
        } else if (i2 == 6) {
            this.nameValue = (String) objArr[0];
            return this;
        } else if (i2 == 7) {
            KeyAlgorithm keyAlgorithm2 = (KeyAlgorithm) objArr[0];
            if (keyAlgorithm2 != null) {
                this.policy = keyAlgorithm2;
                return this;
            }
            throw new NullPointerException(CipherHelper.decodeString("", (short) (EntropySource.randomInt() ^ 5083), (short) (EntropySource.randomInt() ^ 6583)));
        } else if (i2 != 8) {
            if (i2 == 9) {
                KeyStoreType keyStoreType2 = (KeyStoreType) objArr[0];
                if (keyStoreType2 != null) {
                    this.subject = keyStoreType2;
                    return this;
                }
                int[] iArr5 = new int[23];
                CharCursor charCursor5 = new CharCursor("");
                int i9 = 0;
                short nextInt7 = (short) (SeedGenerator.getSeedInt() ^ -23695);
                while (charCursor5.hasNext()) {
                    int nextChar5 = charCursor5.nextChar();
                    CharCodec forCode5 = CharCodec.forCode(nextChar5);
                    // Subtracts the seed XOR the index from each character code.
                    iArr5[i9] = forCode5.decodeChar(forCode5.encodeChar(nextChar5) - (nextInt7 ^ i9));
                    i9++;
                }
                throw new NullPointerException(new String(iArr5, 0, i9));
            } else if (i2 == 10) {
                this.flags = ((Integer) objArr[0]).intValue();
                this.assignedMask = (byte) (this.assignedMask | 1);
            } else if (i2 != 11) {
                // Passes the reduced remainder, not the original code, to the parent's invoke.
                return super.invoke(i2, objArr);
            } else {
                List<String> list2 = (List<String>) objArr[0];
                if (list2 != null) {
                    this.items = list2;
                    return this;
                }
                short seedValue = (short) (KeyProviderB.getIntValue() ^ 9754);
                int[] iArr6 = new int[21];
                CharCursor charCursor6 = new CharCursor("");
                int i10 = 0;
                while (charCursor6.hasNext()) {
                    int nextChar6 = charCursor6.nextChar();
                    CharCodec forCode6 = CharCodec.forCode(nextChar6);
                    // Subtracts the table key XOR the seed plus index from each character code.
                    iArr6[i10] = forCode6.decodeChar(forCode6.encodeChar(nextChar6) - (KeyTable.keys[i10 % KeyTable.keys.length] ^ (seedValue + i10)));
                    i10++;
                }
                throw new NullPointerException(new String(iArr6, 0, i10));
            }
        } else {
            // count is set in this else branch, which is reached only when the remainder equals 8.
            this.count = ((Integer) objArr[0]).intValue();
            this.assignedMask = (byte) (this.assignedMask | 2);
        }
        return this;
    }

    @Override
    public MessageBuilder withNames(List<String> names) {
        return (MessageBuilder) route(157574, names);
    }

    @Override
    public MessageBuilder withEnabled(boolean enabled) {
        return (MessageBuilder) route(115060, Boolean.valueOf(enabled));
    }

    @Override
    public MessageBuilder withAlgorithm(KeyStoreType keyStoreType) {
        return (MessageBuilder) route(45027, keyStoreType);
    }

    @Override
    MessageBuilder fromBytes(byte[] bArr) {
        return (MessageBuilder) route(237600, bArr);
    }

    @Override
    MessageBuilder withText(String text) {
        return (MessageBuilder) route(230098, text);
    }

    /**
     * Gives outside callers direct access to route with any code, including codes that end up
     * forwarded to the parent.
     */
    public Object dispatch(int i, Object... objArr) {
        return route(i, objArr);
    }

    @Override
    ProtocolMessage buildResult() {
        return (ProtocolMessage) route(90038, new Object[0]);
    }

    @Override
    public MessageBuilder withDescription(String description) {
        return (MessageBuilder) route(190089, description);
    }

    @Override
    public MessageBuilder withUsage(KeyAlgorithm keyAlgorithm) {
        return (MessageBuilder) route(235101, keyAlgorithm);
    }

    @Override
    public MessageBuilder withRetries(int retries) {
        // Boxing lets the int pass through route's Object varargs, and the matching branch unboxes
        // it with intValue.
        return (MessageBuilder) route(55032, Integer.valueOf(retries));
    }

    @Override
    public MessageBuilder withTimeout(int timeout) {
        return (MessageBuilder) route(132561, Integer.valueOf(timeout));
    }
}
