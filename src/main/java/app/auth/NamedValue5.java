package app.auth;

abstract class NamedValue5 extends HexValue {
    private final String value;

    NamedValue5(String value) {
        if (value == null) {
            throw new NullPointerException(LookupStringDecoderF.decodeString("", (short)(EntropySource.randomInt() ^ 0x49BE)));
        }
        this.value = value;
    }

    private Object handle(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1:
                return value;
            case 547:
                Object o = args[0];
                if (o == this) {
                    return true;
                }
                if (o instanceof HexValue) {
                    ValueSupplier4 that = (HexValue) o;
                    return value.equals(that.get());
                } else {
                    return false;
                }
            case 1168:
                return value.hashCode() ^ 0xF4243;
            case 2190:
                StringBuilder builder = new StringBuilder();
                // decode the obfuscated prefix
                short prefixMask = (short)(ConstantsA.getValue() ^ 0x56E6);
                short prefixStep = (short)(ConstantsA.getValue() ^ 0x5B51);
                int[] prefix = new int[15];
                CodePointIterator prefixReader = new CodePointIterator("");
                int prefixLength = 0;
                while (prefixReader.hasNext()) {
                    int codePoint = prefixReader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    prefix[prefixLength] = codec.toCodePoint(codec.toValue(codePoint) - (prefixLength * prefixStep ^ prefixMask));
                    prefixLength++;
                }
                builder.append(new String(prefix, 0, prefixLength)).append(value);
                // decode the obfuscated suffix
                short suffixMask = (short)(EntropySource.randomInt() ^ 0x59EA);
                int[] suffix = new int[1];
                CodePointIterator suffixReader = new CodePointIterator("\n");
                int suffixLength = 0;
                while (suffixReader.hasNext()) {
                    int codePoint = suffixReader.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    suffix[suffixLength] = codec.toCodePoint(codec.toValue(codePoint) - (suffixMask ^ suffixLength));
                    suffixLength++;
                }
                return builder.append(new String(suffix, 0, suffixLength)).toString();
            case 2385:
                return describe();
        }
        return null;
    }

    @Override
    public boolean equals(Object o) {
        return (boolean) handle(223136, o);
    }

    @Override
    public int hashCode() {
        return (int) handle(51188);
    }

    @Override
    public String toString() {
        return (String) handle(179761);
    }

    @Override
    public String get() {
        return (String) handle(9888);
    }

    public Object dispatch(int operationId, Object... args) {
        return handle(operationId, args);
    }

    public String describe() {
        return (String) handle(230093);
    }
}
