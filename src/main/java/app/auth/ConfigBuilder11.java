/*
 * Collects the four values of an AuthMode (url, realm, timeout and token) and builds it only once
 * all of them are present. An instance starts empty or copies every value from an existing
 * StatusResult. Each public setter, and build, passes a fixed code to dispatchBuilder, where the
 * code reduced modulo a seed-derived value picks the branch. Setters return this for chaining, and
 * build checks completeness before constructing. The timeout is a primitive, so its presence is
 * tracked by bit 0 of presenceFlags rather than by null.
 */
package app.auth;

class ConfigBuilder11 extends VerifierBuilder {
    private String url;
    private String realm;
    private int timeoutSeconds;
    private String token;
    /**
     * Bit 0 is set once timeoutSeconds has been given, so a timeout of 0 still counts as present.
     * No other bit is ever set here.
     */
    private byte presenceFlags;

    ConfigBuilder11() {
    }

    /**
     * Copies message to url, title to realm, code to timeout and subtitle to token, so build
     * succeeds at once if none of the copied strings is null.
     */
    ConfigBuilder11(StatusResult statusResult) {
        this.url = statusResult.getMessage();
        this.realm = statusResult.getTitle();
        this.timeoutSeconds = statusResult.getCode();
        this.token = statusResult.getSubtitle();
        // The code is always copied, so the timeout is marked present without any setter call.
        this.presenceFlags = (byte) 1;
    }

    private Object dispatchBuilder(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                // Build fails unless the flags equal exactly 1 and all three strings are non-null.
                // For example, a builder with url and realm set but no token and no timeout call
                // reaches the throw.
                if (this.presenceFlags != (byte) 1 || this.url == null || this.realm == null || this.token == null) {
                    // One text piece is appended per missing value, in the order url, realm,
                    // timeout, token, so the message covers every missing value and not only the
                    // first.
                    StringBuilder sb = new StringBuilder();
                    if (this.url == null) {
                        short k1 = (short) (StateMixer.getSeedHash() ^ 0x682a);
                        short k2 = (short) (StateMixer.getSeedHash() ^ 22122);
                        // The array length caps the text. Characters come from the cursor, each is
                        // mapped through the CharCodec chosen for it, shifted by its index and two
                        // keys, and stored by position.
                        int[] iArr = new int[12];
                        CharCursor charCursor = new CharCursor("");
                        int i = 0;
                        while (charCursor.hasNext()) {
                            int nextChar = charCursor.nextChar();
                            CharCodec forCode = CharCodec.forCode(nextChar);
                            iArr[i] = forCode.decodeChar(((i + k1) + forCode.encodeChar(nextChar)) - k2);
                            i++;
                        }
                        sb.append(new String(iArr, 0, i));
                    }
                    if (this.realm == null) {
                        short k12 = (short) (StateMixer.getSeedHash() ^ 23504);
                        short k22 = (short) (StateMixer.getSeedHash() ^ 17511);
                        int[] iArr2 = new int[5];
                        CharCursor charCursor2 = new CharCursor("");
                        int i2 = 0;
                        while (charCursor2.hasNext()) {
                            int nextChar2 = charCursor2.nextChar();
                            CharCodec forCode2 = CharCodec.forCode(nextChar2);
                            iArr2[i2] = forCode2.decodeChar((KeyTable.table[i2 % KeyTable.table.length] ^ ((k12 + k12) + (i2 * k22))) + forCode2.encodeChar(nextChar2));
                            i2++;
                        }
                        sb.append(new String(iArr2, 0, i2));
                    }
                    // Tests the same bit as the check above, so a flags value of 1 passes both.
                    if ((this.presenceFlags & 1) == 0) {
                        sb.append(bean.decode("", (short) (ConfigValues.randomInt() ^ 25872), (short) (ConfigValues.randomInt() ^ 36)));
                    }
                    if (this.token == null) {
                        short k13 = (short) (ConfigValues.randomInt() ^ 24543);
                        short k23 = (short) (ConfigValues.randomInt() ^ 14285);
                        int[] iArr3 = new int[9];
                        CharCursor charCursor3 = new CharCursor("");
                        int i3 = 0;
                        while (charCursor3.hasNext()) {
                            int nextChar3 = charCursor3.nextChar();
                            CharCodec forCode3 = CharCodec.forCode(nextChar3);
                            iArr3[i3] = forCode3.decodeChar((k13 + i3 + forCode3.encodeChar(nextChar3)) + k23);
                            i3++;
                        }
                        sb.append(new String(iArr3, 0, i3));
                    }
                    String decodeString = ProbeHelper.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffdbff), (short) (MersenneRandom.nextInt() ^ (-17644)));
                    // The thrown text is the decoded prefix followed by all the pieces collected
                    // above.
                    throw new IllegalStateException(decodeString + sb);
                }
                // The timeout is passed on as given, with no range check.
                return new AuthMode(this.url, this.realm, this.timeoutSeconds, this.token);
            case 2:
                String urlArg = (String) args[0];
                // Null is rejected before assignment, so a failed call leaves the earlier url in
                // place. The realm and token branches behave the same way.
                if (urlArg == null) {
                    throw new NullPointerException(HostsFileParser.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 11294)));
                }
                this.url = urlArg;
                return this;
            case 3:
                // Unboxing fails with NullPointerException if a null argument arrives through
                // invoke.
                this.timeoutSeconds = ((Integer) args[0]).intValue();
                // OR-ing keeps any other bits and marks the timeout present, even for a value of
                // 0.
                this.presenceFlags = (byte) (this.presenceFlags | 1);
                return this;
            case 4:
                String realmArg = (String) args[0];
                if (realmArg == null) {
                    short k14 = (short) (StateMixer.getSeedHash() ^ 0x5316);
                    short k24 = (short) (StateMixer.getSeedHash() ^ 0x2ec7);
                    int[] iArr4 = new int[9];
                    CharCursor charCursor4 = new CharCursor("");
                    int i4 = 0;
                    while (charCursor4.hasNext()) {
                        int nextChar4 = charCursor4.nextChar();
                        CharCodec forCode4 = CharCodec.forCode(nextChar4);
                        iArr4[i4] = forCode4.decodeChar(forCode4.encodeChar(nextChar4) - ((i4 * k24) ^ k14));
                        i4++;
                    }
                    throw new NullPointerException(new String(iArr4, 0, i4));
                }
                this.realm = realmArg;
                return this;
            case 5:
                String tokenArg = (String) args[0];
                if (tokenArg == null) {
                    throw new NullPointerException(ReadLoop.tryDecode("", (short) (ConstantPool.nextInt2() ^ 0x47d1)));
                }
                this.token = tokenArg;
                return this;
            // Remainders without a case return null, so a setter or build that lands here gives
            // null instead of this.
            default:
                return null;
        }
    }

    @Override
    public VerifierBuilder withCount(int timeoutSeconds) {
        return (VerifierBuilder) dispatchBuilder(120051, Integer.valueOf(timeoutSeconds));
    }

    @Override
    public VerifierBuilder withName(String name) {
        return (VerifierBuilder) dispatchBuilder(42519, name);
    }

    /**
     * Exposes the same branch table to callers that hold any opcode.
     */
    @Override
    public Object invoke(int opcode, Object... args) {
        return dispatchBuilder(opcode, args);
    }

    @Override
    public VerifierBuilder withTitle(String title) {
        return (VerifierBuilder) dispatchBuilder(137560, title);
    }

    @Override
    public VerifierBuilder withLabel(String label) {
        return (VerifierBuilder) dispatchBuilder(10008, label);
    }

    @Override
    public StatusResult build() {
        return (StatusResult) dispatchBuilder(215087, new Object[0]);
    }
}
