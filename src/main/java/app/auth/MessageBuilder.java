/*
 * Abstract builder for ProtocolMessage values: subclasses supply the setters and raw construction,
 * and this class adds a validating getter and wrappers routed by selector. The validating branch
 * builds the message and throws IllegalArgumentException if bit 1 of its flags is set, or if its
 * version is STRICT and it has no label. Other wrappers forward to the abstract fromBytes,
 * withText and buildResult.
 */
package app.auth;

import java.util.List;

public abstract class MessageBuilder {

    public abstract MessageBuilder withUsage(KeyAlgorithm usage);

    public abstract MessageBuilder withEnabled(boolean enabled);

    public abstract MessageBuilder withRetries(int retries);

    public abstract MessageBuilder withAlgorithm(KeyStoreType algorithm);

    public abstract MessageBuilder withDescription(String description);

    abstract MessageBuilder fromBytes(byte[] data);

    abstract ProtocolMessage buildResult();

    abstract MessageBuilder withText(String text);

    public abstract MessageBuilder withTimeout(int timeout);

    public abstract MessageBuilder withNames(List<String> names);

    private Object dispatch(int code, Object... args) {
        // An unmatched selector returns null, so wrappers such as getConfig or withSubject can
        // return null.
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3: {
                ProtocolMessage report = this.buildResult();
                // Bit 1 of the flags marks a message that this branch refuses to return.
                if ((report.getFlags() & 1) != 0) {
                    short key = (short) (EntropySource.randomInt() ^ 24097);
                    short offset = (short) (EntropySource.randomInt() ^ 8631);
                    int[] codePoints = new int[62];
                    CharCursor cursor = new CharCursor("");
                    int idx = 0;
                    while (cursor.hasNext()) {
                        int c = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(c);
                        codePoints[idx] = codec.decodeChar(codec.encodeChar(c) - (key + idx) - offset);
                        idx++;
                    }
                    throw new IllegalArgumentException(new String(codePoints, 0, idx));
                }
                // A STRICT message needs a label; any other version passes with or without one.
                if (report.getVersionInfo() == KeyAlgorithm.STRICT && !report.getOptionalLabel().isPresent()) {
                    throw new IllegalArgumentException(LabelDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xfffff452)));
                }
                return report;
            }
            case 1: {
                return this.fromBytes((byte[]) args[0]);
            }
            default: {
                return null;
            }
            case 12: {
                return this.withText((String) args[0]);
            }
            case 4: {
                // This path returns what buildResult produces without the checks in the validating
                // branch.
                return this.buildResult();
            }
        }
    }

    public ProtocolMessage getResult() {
        return (ProtocolMessage) dispatch(145061, new Object[0]);
    }

    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }

    public MessageBuilder withSubject(String subject) {
        return (MessageBuilder) dispatch(177583, new Object[]{subject});
    }

    public ProtocolMessage getConfig() {
        return (ProtocolMessage) dispatch(80036, new Object[0]);
    }

    public MessageBuilder withPayload(byte[] payload) {
        return (MessageBuilder) dispatch(12506, new Object[]{payload});
    }
}
