/*
 * Holds an immutable, non-null name and identifier pair, and answers equals, hashCode, toString,
 * name and identifier through one private switch. Each public method passes a fixed id to invoke,
 * which reduces it modulo a value computed at run time from ConstantsA to pick a case. The
 * constructor rejects null for either field, so the switch cases can call methods on both fields
 * without null checks.
 */
package app.auth;

abstract class AbstractStringPair extends JsonModel {

    private final String name;
    private final String identifier;

    /**
     * The name is checked first; a null name throws before the identifier is looked at.
     */
    AbstractStringPair(String name, String identifier) {
        if (name != null) {
            this.name = name;
            if (identifier != null) {
                this.identifier = identifier;
                return;
            }
            // The exception message is built one character at a time: each code from CharCursor is
            // turned into an int by its CharCodec, shifted by the key XOR the index, and turned
            // back into a character.
            short key = (short) (StateMixer.getSeedHash() ^ 0x3d9f);
            int[] codes = new int[12];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                codes[index] = codec.decodeChar(codec.encodeChar(code) - (key ^ index));
                index++;
            }
            String message = new String(codes, 0, index);
            throw new NullPointerException(message);
        }
        // This loop combines the key with a KeyTable entry, cycling by index, instead of with the
        // index alone.
        short key = (short) (SeedSource.seed() ^ 0xfffff823);
        int[] codes = new int[7];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            codes[index] = codec.decodeChar(codec.encodeChar(code) - (KeyTable.values[index % KeyTable.values.length] ^ key + index));
            index++;
        }
        String message = new String(codes, 0, index);
        throw new NullPointerException(message);
    }

    /**
     * Cases 1 and 2 return the raw fields, and the remaining cases implement equals, hashCode and
     * toString.
     */
    private Object invoke(int id, Object... args) {
        int op = id % (ConstantsA.getConstant() ^ 0xed2504f1);
        Object result;
        switch (op) {
            case 1:
                result = this.identifier;
                break;
            case 2:
                result = this.name;
                break;
            case 547:
                Object other = args[0];
                if (other == this) {
                    result = true;
                } else if (other instanceof JsonModel) {
                    JsonModel model = (JsonModel) other;
                    // Any JsonModel counts when its name() and identifier() match, not only
                    // another AbstractStringPair.
                    result = this.name.equals(model.name()) && this.identifier.equals(model.identifier());
                } else {
                    result = false;
                }
                break;
            case 1168:
                // Multiplication binds tighter than XOR, so this is ((nameHash ^ c) * 1000003) ^
                // identifierHash, with int overflow wrapping silently.
                result = (this.name.hashCode() ^ 0xf4243) * 1000003 ^ this.identifier.hashCode();
                break;
            case 2190:
                StringBuilder builder = new StringBuilder();
                short key = (short) (StateMixer.getSeedHash() ^ 0x1a7e);
                int[] codes = new int[23];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    codes[index] = codec.decodeChar(key + key + key + index + codec.encodeChar(code));
                    index++;
                }
                // The text is a built prefix, the name, a decoded separator, the identifier and a
                // decoded suffix, in that order.
                result = builder.append(new String(codes, 0, index)).append(this.name)
                        .append(ShortDecoder.decode("", (short) (KeyProviderB.getIntValue() ^ 0x5a4c)))
                        .append(this.identifier).append(MaskDecoder.decode("", (short) (MaskSource.mask() ^ 0xffffc2e2))).toString();
                break;
            default:
                return null;
        }

        return result;
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) invoke(148106, o);
    }

    @Override
    public int hashCode() {
        return (Integer) invoke(178739);
    }

    @Override
    public String toString() {
        return (String) invoke(184763);
    }

    @Override
    public String name() {
        return (String) invoke(67529);
    }

    @Override
    public Object dispatch(int id, Object... args) {
        return invoke(id, args);
    }

    @Override
    public String identifier() {
        return (String) invoke(192578);
    }

}
