/*
 * Holds the four immutable values of a Token: a long timestamp, an int code, a boolean flag and a
 * non-null description. Each public method passes a fixed call id to dispatch. dispatch reduces
 * that id to an operation number and either returns a field, builds a RecordBuilder, compares,
 * hashes or formats, or forwards the call to Token.invoke. Equality and hashing use all four
 * fields. toString places decoded labels between the field values.
 */
package app.auth;

abstract class BaseValue extends Token {

    private final long timestamp;

    private final int code;

    private final boolean enabled;

    private final String description;

    /**
     * The three primitive fields are assigned before the null check. A null description still
     * aborts construction, so no instance ever holds a null description. equals and hashCode rely
     * on this when they call description methods without a null check.
     */
    BaseValue(final long timestamp, final int code, final boolean enabled, final String description) {
        this.timestamp = timestamp;
        this.code = code;
        this.enabled = enabled;
        if (description != null) {
            this.description = description;
        } else {
            // Builds the exception message from the encoded literal
            short seed = (short) (CipherSeed.getSeed() ^ 0x5d31);
            int[] chars = new int[13];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                int index = mapper.toIndex(codePoint);
                chars[count] = mapper.fromIndex((KeyTable.VALUES[count % KeyTable.VALUES.length] ^ seed + seed + count) + index);
                count++;
            }
            // count bounds the String to the code points actually written, not the whole 13-slot
            // buffer.
            String message = new String(chars, 0, count);
            throw new NullPointerException(message);
        }
    }

    @Override
    public boolean equals(Object o) { return (Boolean) dispatch(205629, o); }

    // Resolves the requested operation from the call id
    private Object dispatch(int callId, Object... args) {
        // The call id is reduced modulo a divisor derived from SeedGenerator3's seed, and the
        // remainder picks the case. The other dispatchers use the same divisor, so a change to the
        // seed moves every mapping at once.
        int op = callId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (op) {
            case 2:
                return timestamp;
            case 3:
                return enabled;
            case 4:
                return code;
            case 5:
                // A new RecordBuilder is created on each call, seeded from this instance.
                return new RecordBuilder(this);
            case 6:
                return description;
            case 547: {
                Object other = args[0];
                // An identity match returns true at once. Null and non-Token arguments fail
                // instanceof and return false. Any Token, including other subclasses, compares
                // equal when timestamp, code, enabled and description match getExpiresAtMillis,
                // getLifetime, isRenewable and getType.
                if (other == this) {
                    return true;
                }
                if (other instanceof Token) {
                    Token token = (Token) other;
                    return timestamp == token.getExpiresAtMillis() && code == token.getLifetime()
                            && enabled == token.isRenewable() && description.equals(token.getType());
                }
                return false;
            }
            case 1168: {
                // The timestamp is folded to an int by XORing its high and low 32 bits. Each step
                // multiplies by 1000003 and XORs in the next field. enabled contributes 1231 when
                // true and 1237 when false, the values Boolean.hashCode uses.
                long value = timestamp;
                return ((((int) (value ^ value >>> 32) ^ 0xf4243) * 1000003 ^ code) * 1000003 ^ (enabled ? 1231 : 1237)) * 1000003
                        ^ description.hashCode();
            }
            case 2190: {
                // Four decoded labels are appended, each followed by a field in this order:
                // timestamp, code, enabled, description. TextDecoder supplies a trailing suffix.
                // Each label uses its own seed pair and mixing formula.
                StringBuilder builder = new StringBuilder();
                short firstSeed = (short) (SeedGenerator3.getSeed() ^ 0xbc4);
                short firstOffset = (short) (SeedGenerator3.getSeed() ^ 0x67bf);
                int[] firstChars = new int[53];
                CodePointReader firstReader = new CodePointReader("");
                int firstCount = 0;
                while (firstReader.hasNext()) {
                    int codePoint = firstReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    firstChars[firstCount] = mapper.fromIndex(firstSeed + firstCount + mapper.toIndex(codePoint) - firstOffset);
                    firstCount++;
                }
                StringBuilder withTimestamp = builder.append(new String(firstChars, 0, firstCount)).append(timestamp);
                short secondSeed = (short) (MaskSeed.getSeed() ^ 0x2770);
                short secondFactor = (short) (MaskSeed.getSeed() ^ 0x9e8);
                int[] secondChars = new int[27];
                CodePointReader secondReader = new CodePointReader("");
                int secondCount = 0;
                while (secondReader.hasNext()) {
                    int codePoint = secondReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int index = mapper.toIndex(codePoint);
                    // Precedence groups this as KeyTable value ^ (2 * secondSeed + secondCount *
                    // secondFactor). The index is added after that.
                    secondChars[secondCount] = mapper.fromIndex((KeyTable.VALUES[secondCount % KeyTable.VALUES.length] ^ secondSeed + secondSeed + secondCount * secondFactor) + index);
                    secondCount++;
                }
                StringBuilder withCode = withTimestamp.append(new String(secondChars, 0, secondCount)).append(code);
                short thirdSeed = (short) (ShiftSeed.getSeed() ^ 0x239c);
                short thirdFactor = (short) (ShiftSeed.getSeed() ^ 0x7699);
                int[] thirdChars = new int[24];
                CodePointReader thirdReader = new CodePointReader("");
                int thirdCount = 0;
                while (thirdReader.hasNext()) {
                    int codePoint = thirdReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // This label subtracts the keyed value from the index, where the second label
                    // adds it.
                    thirdChars[thirdCount] = mapper.fromIndex(mapper.toIndex(codePoint)
                            - (KeyTable.VALUES[thirdCount % KeyTable.VALUES.length] ^ thirdCount * thirdFactor + thirdSeed));
                    thirdCount++;
                }
                StringBuilder withEnabled = withCode.append(new String(thirdChars, 0, thirdCount)).append(enabled);
                short fourthSeed = (short) (SeedGenerator2.getIntValue() ^ 0xffffc3d8);
                short fourthOffset = (short) (SeedGenerator2.getIntValue() ^ 0xffff8258);
                int[] fourthChars = new int[11];
                CodePointReader fourthReader = new CodePointReader("");
                int fourthCount = 0;
                while (fourthReader.hasNext()) {
                    int codePoint = fourthReader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    fourthChars[fourthCount] = mapper.fromIndex(fourthSeed + fourthCount + mapper.toIndex(codePoint) + fourthOffset);
                    fourthCount++;
                }
                return withEnabled.append(new String(fourthChars, 0, fourthCount)).append(description)
                        .append(TextDecoder.decode("", (short) (MaskSeed.getSeed() ^ 0x428b),
                        (short) (MaskSeed.getSeed() ^ 0x1d9f))).toString();
            }
            default:
                // The reduced op is forwarded, not the original callId, so Token.invoke receives
                // the remainder.
                return super.invoke(op, args);
        }
    }

    @Override
    public Object invoke(int callId, Object... args) { return dispatch(callId, args); }

    @Override
    public int hashCode() { return (Integer) dispatch(116214); }@Override
    public String toString() { return (String) dispatch(84723); }

    @Override
    public long getExpiresAtMillis() { return (Long) dispatch(110046); }

    @Override
    public String getType() { return (String) dispatch(30018); }

    @Override
    public int getLifetime() { return (Integer) dispatch(27515); }

    @Override
    public boolean isRenewable() { return (Boolean) dispatch(162568); }

    @Override
    public RequestBuilder15 getClaims() { return (RequestBuilder15) dispatch(102546); }

}
