/*
 * Holds an account entry with four fixed fields (a name, a numeric id, a target and a label) and
 * sends equals, hashCode, toString and every getter through one integer-coded dispatcher. Each
 * public method passes a constant code to dispatchImpl, which reduces it modulo a divisor derived
 * from KeyProvider2.getSeed() and switches on the remainder. Remainders it does not handle go to
 * the parent's dispatch. Equality and hashing use all four fields. Target and label may be null,
 * but the name may not.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

abstract class AccountRecord extends NamedEntry {
    /**
     * Never null once constructed, because the constructor throws first. Equality and hashing call
     * methods on it without a null check.
     */
    private final String accountName;
    private final long accountId;
    private final String target;
    /**
     * Target and label may be null. Equality treats two nulls as a match, and hashing counts null
     * as 0.
     */
    private final String label;

    AccountRecord(String accountName, long accountId, String target, String label) {
        // A null name throws NullPointerException before any field is assigned, so no half-built
        // record escapes. The exception message is built by the loop below.
        if (accountName == null) {
            short key = (short) (KeyProviderD.getKey() ^ 0x3c21);
            int[] chars = new int[14];
            // Reads the literal one code point at a time, shifts each by an entry of KeyTable.KEY
            // mixed with the key and the index, and re-encodes it with the codec chosen for that
            // code point.
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec codec = CharCodec.of(codePoint);
                int value = codec.decode(codePoint);
                chars[length] = codec.encode((KeyTable.KEY[length % KeyTable.KEY.length] ^ key + key + length) + value);
                length++;
            }
            throw new NullPointerException(new String(chars, 0, length));
        } else {
            this.accountName = accountName;

            this.accountId = accountId;
            this.target = target;
            this.label = label;
        }
    }

    private Object dispatchImpl(int code, Object... args) {
        // The remainder selects the branch. Codes that match no case are forwarded to the parent's
        // dispatch as the already reduced selector, not as the original code.
        int selector = code % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (selector) {
            case 1:
                return this.accountId;
            case 2:
                return this.target;
            case 3:
                return this.label;
            case 5:
                return this.accountName;
            case 7:
                // Builds a new OobPayloadBuilder around this record on every call. No builder is
                // cached.
                return new OobPayloadBuilder(this);
            // Two objects are equal if they are the same reference. Otherwise the other must be a
            // NamedEntry whose getDescription equals accountName, getTimestamp equals accountId,
            // getName equals target and getTarget equals label. Because the other side is read
            // through getters, any NamedEntry reporting those four values compares equal.
            case 547: {
                Object other = args[0];
                boolean equal = true;

                if (other != this) {
                    if (other instanceof NamedEntry) {
                        NamedEntry entry = (NamedEntry) other;
                        // accountName is non-null from construction, so this equals call cannot
                        // throw. A mismatch on name or id sets the result to false without
                        // checking target or label.
                        if (this.accountName.equals(entry.getDescription()) && this.accountId == entry.getTimestamp()) {
                            String targetName = this.target;
                            if (targetName == null) {
                                if (entry.getName() != null) {
                                    equal = false;
                                }
                            } else if (!targetName.equals(entry.getName())) {
                                equal = false;
                            }

                            // The label is compared only if the target already matched.
                            if (equal) {
                                String labelName = this.label;
                                if (labelName == null) {
                                    if (entry.getTarget() != null) {
                                        equal = false;
                                    }
                                } else if (!labelName.equals(entry.getTarget())) {
                                    equal = false;
                                }
                            }
                        } else {
                            equal = false;
                        }
                    } else {
                        equal = false;
                    }
                }

                return equal;
            }
            case 1168: {
                // Mixes the fields in order with multiplier 1000003 and wrapping int arithmetic.
                // Worked example: a name whose hashCode is 97 gives 97 ^ 1000003 = 999970, which
                // is then multiplied by 1000003 and overflows.
                int hash = (accountName.hashCode() ^ 0xf4243) * 1000003;

                long id = this.accountId;
                // Folds the 64-bit id into 32 bits by XORing its high and low halves before
                // mixing.
                hash = (hash ^ ((int) (id ^ (id >>> 32)))) * 1000003;

                String targetName = this.target;
                // A null target adds 0, matching how equals treats two nulls as equal.
                hash = (targetName == null ? 0 : targetName.hashCode()) ^ hash;
                hash *= 1000003;

                String labelName = this.label;
                hash = (labelName == null ? 0 : labelName.hashCode()) ^ hash;

                return hash;
            }
            case 2190: {
                // Joins fixed text pieces, each produced by its own code-point loop, with the
                // field values in the order name, id, target, label. StringBuilder.append writes a
                // null target or label as "null".
                StringBuilder builder = new StringBuilder()
                        .append(InvokeStrings.decode("",
                                (short) (KeyProviderE.getSeedHash() ^ 0x7875), (short) (KeyProviderE.getSeedHash() ^ 0x5d8c)))
                        .append(this.accountName);

                short idKey = (short) (KeySourceE.nextInt() ^ 0xffffeea5);
                short idStep = (short) (KeySourceE.nextInt() ^ 0xffffe44a);
                int[] idChars = new int[28];
                CodePointReader idReader = new CodePointReader("");
                int idLength = 0;
                while (idReader.hasNext()) {
                    int codePoint = idReader.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    int value = codec.decode(codePoint);
                    idChars[idLength] = codec.encode((KeyTable.KEY[idLength % KeyTable.KEY.length] ^ idKey + idKey + idLength * idStep)
                            + value);
                    idLength++;
                }
                builder.append(new String(idChars, 0, idLength)).append(this.accountId);

                short targetKey = (short) (ConfigValues.randomInt() ^ 0x659b);
                short targetStep = (short) (ConfigValues.randomInt() ^ 0x42a8);
                int[] targetChars = new int[15];
                CodePointReader targetReader = new CodePointReader("");
                int targetLength = 0;
                while (targetReader.hasNext()) {
                    int codePoint = targetReader.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    targetChars[targetLength] = codec.encode(codec.decode(codePoint)
                            - (KeyTable.KEY[targetLength % KeyTable.KEY.length] ^ targetLength * targetStep + targetKey));
                    targetLength++;
                }
                builder.append(new String(targetChars, 0, targetLength)).append(this.target);

                short labelKey = (short) (KeyProviderD.getKey() ^ 0x7be5);
                short labelOffset = (short) (KeyProviderD.getKey() ^ 0x50df);
                int[] labelChars = new int[17];
                CodePointReader labelReader = new CodePointReader("");
                int labelLength = 0;
                while (labelReader.hasNext()) {
                    int codePoint = labelReader.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    labelChars[labelLength] = codec.encode(labelKey + labelLength + codec.decode(codePoint) + labelOffset);
                    labelLength++;
                }
                builder.append(new String(labelChars, 0, labelLength)).append(this.label);

                short endKey = (short) (KeyProviderD.getKey() ^ 0x56bd);
                short endStep = (short) (KeyProviderD.getKey() ^ 0x4bfa);
                int[] endChars = new int[1];
                // This is the only piece built from a non-empty literal: a single code point,
                // shifted by the end key.
                CodePointReader endReader = new CodePointReader("\r");
                int endLength = 0;
                while (endReader.hasNext()) {
                    int codePoint = endReader.nextCodePoint();
                    CharCodec codec = CharCodec.of(codePoint);
                    endChars[endLength] = codec.encode((endLength * endStep ^ endKey) + codec.decode(codePoint));
                    endLength++;
                }
                return builder.append(new String(endChars, 0, endLength)).toString();
            }
        }

        return super.dispatch(selector, args);
    }

    @Override
    public boolean equals(Object other) {
        // The Boolean cast depends on this code reaching the equality branch.
        return (Boolean) dispatchImpl(243144, other);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatchImpl(216254);
    }

    @Override
    public String toString() {
        return (String) dispatchImpl(249789);
    }

    /**
     * Public entry to the same switch, so other classes can reach any branch by passing a code.
     */
    @Override
    public Object dispatch(int code, Object... args) {
        return dispatchImpl(code, args);
    }

    @Override
    @SerializedName("name")
    public String getName() {
        return (String) dispatchImpl(82535);
    }

    @Override
    public ValueNode getFactory() {
        return (ValueNode) dispatchImpl(245105);
    }

    @Override
    public long getTimestamp() {
        // The Long cast unboxes the result. A null result here would throw NullPointerException.
        return (Long) dispatchImpl(45019);
    }

    @Override
    public String getDescription() {
        return (String) dispatchImpl(162570);
    }

    @Override
    @SerializedName("target")
    public String getTarget() {
        return (String) dispatchImpl(17510);
    }
}
