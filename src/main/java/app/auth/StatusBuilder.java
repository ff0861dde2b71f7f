/*
 * Builds a UserVerificationResult from a required code, a required boolean and an optional label,
 * set through chained setters. Because the boolean is a primitive, bit 1 of a flags byte records
 * whether it was set. The code is a String, so null marks it unset, and its setter refuses null.
 * build returns the result only when both are present; otherwise it throws IllegalStateException
 * with one message piece per missing value. Remainders not handled here go to
 * RequestParams.dispatch2.
 */
package app.auth;

class StatusBuilder extends RequestParams {
    private boolean enabled;
    private String code;
    private String label;
    /**
     * Only bit 1 is used, and build requires flags to equal exactly 1.
     */
    private byte flags;

    // Routes an opcode to the operation it selects.
    private Object handle(int opcode, Object... args) {
        int op = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (op) {
            case 3:
                enabled = (boolean) args[0];
                // OR-ing keeps the bit set across repeated calls, so the last value wins and build
                // still passes.
                flags |= 1;
                return this;
            case 4: {
                String value = (String) args[0];
                if (value == null) {
                    // Refusing null skips the assignment, so any earlier code stays in place.
                    throw new NullPointerException(HookLauncher.decodeString("", (short) (RandomSource.nextInt2() ^ 0xeba)));
                }
                code = value;
                return this;
            }
            case 5:
                // No null check here: the label may stay null and is passed to the result as is.
                label = (String) args[0];
                return this;
            case 1:
                // Example: with the boolean set and a non-null code, flags is 1, so the else
                // branch builds; with only the code set, flags is 0, and the boolean's piece is
                // appended to the message.
                if (flags != 1 || code == null) {
                    StringBuilder _sb = new StringBuilder();
                    // The missing-code piece comes first and the missing-boolean piece second,
                    // both after the common prefix built below.
                    if (code == null) {
                        short key = (short) (SeedGenerator2.getIntValue() ^ 1928);
                        short step = (short) (SeedGenerator2.getIntValue() ^ 0xe65);
                        int[] codePoints = new int[3];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.nextCodePoint();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            codePoints[count] = mapper.fromOffset((count * step ^ key) + mapper.toOffset(codePoint));
                            count++;
                        }
                        _sb.append(new String(codePoints, 0, count));
                    }
                    if ((flags & 1) == 0) {
                        short key = (short) (MersenneRandom.nextInt() ^ 0xffffa770);
                        int[] codePoints = new int[14];
                        CodePointReader reader = new CodePointReader("");
                        int count = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.nextCodePoint();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            codePoints[count] = mapper.fromOffset((key ^ count) + mapper.toOffset(codePoint));
                            count++;
                        }
                        _sb.append(new String(codePoints, 0, count));
                    }
                    StringBuilder message = new StringBuilder();
                    short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffa5ba);
                    short step = (short) (SeedGenerator.getSeedInt() ^ 0xffffeee4);
                    int[] codePoints = new int[28];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        // Each offset is reduced by the position times the step, XOR the key.
                        codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (count * step ^ key));
                        count++;
                    }
                    message.append(new String(codePoints, 0, count)).append((Object) _sb);
                    throw new IllegalStateException(message.toString());
                } else {
                    // Arguments go in the order code, boolean, label.
                    return new UserVerificationResult(code, enabled, label);
                }
        }
        return super.dispatch2(op, args);
    }

    public Object dispatch(int opcode, Object... args) {
        return handle(opcode, args);
    }

    @Override
    public RequestParams withSubject(String label) {
        return (RequestParams) handle(242602, label);
    }

    @Override
    public RequestParams withEnabled(boolean enabled) {
        return (RequestParams) handle(20011, enabled);
    }

    @Override
    public DataResponse build() {
        return (DataResponse) handle(87536);
    }

    @Override
    public RequestParams withLocale(String code) {
        return (RequestParams) handle(215090, code);
    }
}
