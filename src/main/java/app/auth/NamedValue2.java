/*
 * Holds an immutable pair of context id and status strings with value equality, hashing and a text
 * form. One switch serves all of these, keyed by op codes reduced modulo a seed-derived value. The
 * constructor rejects null for either field, so the equality, hash and text cases can dereference
 * both fields without checks.
 */
package app.auth;

abstract class NamedValue2 extends RequestPayload {

    NamedValue2(final String contextId, final String status) {
        // Null is rejected at construction because equals, hashCode and toString use both fields
        // without guards; each exception message is decoded when it is thrown.
        if (contextId == null) {
            throw new NullPointerException(FieldStrings.decodeString("", (short) (KeyProviderB.getIntValue() ^ 0x1f3), (short) (KeyProviderB.getIntValue() ^ 0xba3)));
        }
        this.contextId = contextId;
        if (status == null) {
            throw new NullPointerException(FallbackValueStore.decodeString("", (short) (ConfigValues.randomInt() ^ 0x346), (short) (ConfigValues.randomInt() ^ 0x779e)));
        }
        this.status = status;
    }

    private final String contextId;
    private final String status;

    private Object dispatch(int op, Object... args) {
        switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return status;
            case 2:
                return contextId;
            case 547:
                Object other = args[0];
                if (other == this) {
                    return 1 == 1;
                }
                if (other instanceof RequestPayload) {
                    RequestPayload that = (RequestPayload) other;
                    // contextId is compared against the other's describeDetails and status against
                    // its describe, so any RequestPayload with matching values counts as equal,
                    // not only a NamedValue2.
                    return (this.contextId.equals(that.describeDetails())) && (this.status.equals(that.describe())) ? 1 == 1 :
                            1 == 0;
                }
                return 1 == 0;
            case 1168:
                // Starts at 1, then multiplies by 1000003 and xors in contextId, then status. The
                // field order matters, so swapping the two values generally changes the hash.
                int h$ = 1;
                h$ *= 1000003;
                h$ ^= this.contextId.hashCode();
                h$ *= 1000003;
                h$ ^= this.status.hashCode();
                return h$;
            case 2190:
                // The text is a decoded prefix, then contextId, a decoded separator, status and a
                // decoded suffix.
                StringBuilder builder = new StringBuilder(ClassNames.decodeString("", (short) (ConfigValues.randomInt() ^ 0x4ad3), (short) (ConfigValues.randomInt() ^ 0x409b)))
                        .append(contextId);
                short base = (short) (ConfigValues.randomInt() ^ 0x7fb9);
                short bias = (short) (ConfigValues.randomInt() ^ 0x4266);
                // Seven-slot buffer for the decoded separator; length counts the slots that are
                // filled.
                int[] chars = new int[7];
                // Decode the next part one code point at a time
                CodePointReader reader = new CodePointReader("");
                int length = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Each code point is shifted by base, bias and its index before being
                    // converted back by its codec.
                    chars[length] = codec.fromValue(base + length + codec.toValue(codePoint) + bias);
                    length++;
                }
                return builder.append(new String(chars, 0, length)).append(status).append(InvokeStrings.decode("", (short) (KeyProviderD.getValue() ^ 0x5475), (short) (KeyProviderD.getValue() ^ 0x5b1a)))
                        .toString();
        }
        return null;
    }

    @Override
    public String describe() {
        return (String) dispatch(110045);
    }

    @Override
    public String describeDetails() {
        return (String) dispatch(72531);
    }

    @Override
    public boolean equals(Object o) {
        return (boolean) dispatch(90583, o);
    }

    @Override
    public int hashCode() {
        return (int) dispatch(28679);
    }

    @Override
    public String toString() {
        return (String) dispatch(224779);
    }

    /**
     * Overrides the RequestPayload hook so callers can reach this switch with any op code.
     */
    @Override
    public Object invoke(final int op, final Object... vararg) {
        return dispatch(op, vararg);
    }
}
