/*
 * Value object that names a source, a label and an optional target. One private dispatcher serves
 * equality, hashing, text and the three getters. The constructor rejects a null source or label
 * with a NullPointerException whose message is produced at runtime, but accepts a null target.
 * Each public method sends a fixed opcode reduced modulo a runtime key: codes 1, 2 and 3 return
 * source, target and label, 547 compares, 1168 hashes, 2190 builds the text, and other codes go to
 * the parent's handle.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

abstract class ServiceEndpoint extends TargetConfig {
    /**
     * Set from the constructor's source argument and never null once construction succeeds.
     */
    private final String name;

    /**
     * Set from the constructor's label argument and never null once construction succeeds.
     */
    private final String domain;

    /**
     * May be null; equals and hashCode both handle a null target.
     */
    private final String target;

    ServiceEndpoint(String source, String label, String target) {
        // Source is checked first, so when both source and label are null, the source message is
        // the one thrown.
        if (source != null) {
            // This is assigned before the label check, but a null label still aborts construction
            // with the exception below.
            this.name = source;
            if (label == null) {
                String message = MessageDecoder.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x4202),
                        (short) (SeedGenerator2.getIntValue() ^ 0x73d4));
                throw new NullPointerException(message);
            }
            this.domain = label;
            this.target = target;
            return;
        }
        // The null-source message is decoded at runtime.
        short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffd882);
        short step = (short) (SeedGenerator.getSeedInt() ^ 0xffff8fb6);
        int[] codes = new int[7];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            int value = codec.encodeChar(ch);
            // Each character is shifted by a KeyTable entry that cycles with the index, XOR-mixed
            // with the key plus index times step. The buffer holds at most seven characters.
            codes[length] = codec.decodeChar((KeyTable.values[length % KeyTable.values.length] ^ key + key + length * step) + value);
            length++;
        }
        String message = new String(codes, 0, length);
        throw new NullPointerException(message);
    }

    // Routes an opcode, reduced by the runtime key, to the matching member.
    private Object dispatch28(int opCode, Object... args) {
        int code = opCode % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        // Starts true so a comparison with itself yields true; each failed check below clears it.
        boolean equal = true;
        Object result;
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    int nullHash = 0;
                    if (code != 547) {
                        if (code != 1168) {
                            if (code != 2190) {
                                // super reaches the parent's handle rather than this class's
                                // override, so unhandled codes do not re-enter dispatch28.
                                return super.handle(code, args);
                            }
                            // The text is built as a label, the source, a second label, the label
                            // field, a third label, the target and a closing piece, with every
                            // label produced at runtime.
                            StringBuilder builder = new StringBuilder();
                            short key = (short) (SeedGenerator2.getIntValue() ^ 0x6701);
                            short step = (short) (SeedGenerator2.getIntValue() ^ 0x65d0);
                            int[] codes = new int[18];
                            CharCursor cursor = new CharCursor("");
                            int length = 0;
                            while (cursor.hasNext()) {
                                int ch = cursor.nextChar();
                                CharCodec codec = CharCodec.forCode(ch);
                                codes[length] = codec.decodeChar(codec.encodeChar(ch)
                                        - (KeyTable.values[length % KeyTable.values.length] ^ length * step + key));
                                length++;
                            }
                            StringBuilder withName = builder.append(new String(codes, 0, length)).append(name);
                            short domainKey = (short) (ConstantsA.getValue() ^ 0x74c8);
                            short domainOffset = (short) (ConstantsA.getValue() ^ 0x465f);
                            int[] domainCodes = new int[7];
                            CharCursor domainCursor = new CharCursor("");
                            int domainLength = 0;
                            while (domainCursor.hasNext()) {
                                int ch = domainCursor.nextChar();
                                CharCodec codec = CharCodec.forCode(ch);
                                domainCodes[domainLength] = codec.decodeChar(domainKey + domainLength + codec.encodeChar(ch) + domainOffset);
                                domainLength++;
                            }
                            result = withName.append(new String(domainCodes, 0, domainLength)).append(domain)
                                    .append(FieldTextDecoder.decode("",
                                    (short) (SeedGenerator.getSeedInt() ^ 0xffff9e89), (short) (SeedGenerator.getSeedInt() ^ 0xffffd582)))
                                    .append(target).append(SuffixDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffffc277)))
                                    .toString();
                        } else {
                            // Source and label hashes are mixed with the 1000003 multiplier before
                            // the target is folded in.
                            int partial = ((name.hashCode() ^ 0xf4243) * 1000003 ^ domain.hashCode()) * 1000003;
                            String value = target;
                            // A null target contributes 0, so a null target and a target whose
                            // hash is 0 give the same hash.
                            result = partial ^ (value != null ? value.hashCode() : nullHash);
                        }
                    } else {
                        Object other = args[0];
                        if (other != this) {
                            // Any TargetConfig is compared through its getters, so equality does
                            // not require the same concrete class.
                            if (other instanceof TargetConfig) {
                                TargetConfig that = (TargetConfig) other;
                                if (name.equals(that.getSource()) && domain.equals(that.getLabel())) {
                                    String own = target;
                                    String theirs = that.getTarget();
                                    // Null-safe target comparison: two null targets match, but
                                    // null against a non-null target does not.
                                    if (own == null ? theirs != null : !own.equals(theirs)) {
                                        equal = false;
                                    }
                                } else {
                                    equal = false;
                                }
                            } else {
                                equal = false;
                            }
                        }
                        result = equal;
                    }
                } else {
                    result = domain;
                }
            } else {
                result = target;
            }
        } else {
            result = name;
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // The Boolean cast and unboxing need the opcode to reach the 547 branch. A null or a
        // String from another branch would throw.
        return (Boolean) dispatch28(48066, o);
    }

    @Override
    public String getSource() {
        return (String) dispatch28(152562);
    }

    @Override
    public String getLabel() {
        return (String) dispatch28(157566);
    }

    @Override
    @SerializedName("target")
    public String getTarget() {
        return (String) dispatch28(210086);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch28(73697);
    }

    @Override
    public String toString() {
        return (String) dispatch28(154751);
    }

    @Override
    public Object handle(int opCode, Object... args) {
        return dispatch28(opCode, args);
    }
}
