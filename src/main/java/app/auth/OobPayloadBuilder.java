/*
 * Builds an AuthToken from a label, timestamp, challenge and secret, either set one by one or
 * copied from a NamedEntry. Every setter and the build method go through one dispatcher that
 * selects a branch from the command number modulo a seed-derived value, with unmatched remainders
 * passed on to the parent ValueNode. Building needs a non-null label and the flag set by the
 * timestamp setter; otherwise it throws an IllegalStateException whose detail lists what is
 * missing.
 */
package app.auth;

class OobPayloadBuilder extends ValueNode {

    private String label;
    private String challenge;
    private String secret;
    private long createdAt;
    /**
     * Bit 1 records that a timestamp was supplied, set by the copy constructor or the timestamp
     * branch.
     */
    private byte flags;

    OobPayloadBuilder() {}

    OobPayloadBuilder(NamedEntry entry) {
        label = entry.getDescription();
        createdAt = entry.getTimestamp();
        challenge = entry.getName();
        secret = entry.getTarget();
        // The entry supplies a timestamp, so the flag is set as the timestamp branch would set it.
        flags = 1;
    }

    @Override
    public Object dispatch(int command, Object... arguments) {
        return dispatchBuilder(command, arguments);
    }

    private Object dispatchBuilder(int command, Object... arguments) {
        int selector = command % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (selector) {
            case 1:
                // Both conditions are required; for example, a label with no timestamp fails here
                // and the missing-timestamp text is added below.
                if (flags == 1 && label != null)
                    return new AuthToken(label, createdAt, challenge, secret);
                StringBuilder debugInfo = new StringBuilder();
                if (label == null) {
                    // decode the obfuscated text one character at a time
                    short key = (short) (10149 ^ SeedGenerator3.getSeed());
                    int[] codePoints = new int[10];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int current = cursor.nextChar();
                        CharShifter shifter = CharShifter.of(current);
                        // Each character is shifted by the key plus its position in the text.
                        codePoints[count] = shifter.fromCode(key + count + shifter.toCode(current));
                        count++;
                    }
                    debugInfo.append(new String(codePoints, 0, count));
                }
                if ((flags & 1) == 0)
                    debugInfo.append(StringTools.decodeString("", (short) (5350 ^ SeedGenerator2.getIntValue()), (short) (21214 ^ SeedGenerator2.getIntValue())));
                throw new IllegalStateException(CipherHelper2.decodeText("", (short) (0xffffd23f ^ SeedGenerator.getSeedInt())) + debugInfo);
            case 4:
                secret = (String) arguments[0];
                return this;
            case 6:
                String value = (String) arguments[0];
                // A null label is rejected at once, so the build branch sees null only when no
                // label was ever set.
                if (value == null)
                    throw new NullPointerException(StringDecryptor.decodeWithKey("", (short) (4356 ^ ConstantsA.getKey())));
                label = value;
                return this;
            case 2:
                // The argument is unboxed from Long, so a null timestamp throws
                // NullPointerException before the flag is set.
                createdAt = (Long) arguments[0];
                flags |= 1;
                return this;
            case 3:
                challenge = (String) arguments[0];
                return this;
            default:
                // The parent receives the reduced selector rather than the original command.
                return super.dispatch(selector, arguments);
        }
    }

    @Override
    public ValueNode createLeaf(String echoRequest) {
        // Passes the literal 3, which reaches the challenge branch whenever the seed-derived
        // modulus exceeds 3.
        return (ValueNode) dispatchBuilder(3, echoRequest);
    }

    @Override
    public ValueNode createChild(String mutationRequest) {
        return (ValueNode) dispatchBuilder(170072, mutationRequest);
    }

    @Override
    public ValueNode withName(String labeledPayload) {
        return (ValueNode) dispatchBuilder(200086, labeledPayload);
    }

    @Override
    public ValueNode withTimeout(long timeout) {
        return (ValueNode) dispatchBuilder(32515, timeout);
    }

    @Override
    public NamedEntry newFactory() {
        return (NamedEntry) dispatchBuilder(115047);
    }
}
