/*
 * Holds an immutable pair of a non-null AuthType source and a non-null name, and answers equals,
 * hashCode, toString and the two getters through the private route switch. Each public method
 * passes a fixed id that route reduces modulo a value computed at run time from ConstantsA.
 * Equality compares against any Element by getSource() and getName().
 */
package app.auth;

abstract class AbstractTypedValue extends Element {

    private final AuthType source;
    private final String name;

    /**
     * The source is checked before the name; each null gets its own NullPointerException with a
     * message built at run time.
     */
    AbstractTypedValue(AuthType source, String name) {
        if (source != null) {
            this.source = source;
            if (name == null) {
                // The message comes from SdkBootstrap.buildText with two keys derived from
                // KeyProviderB.
                String message = SdkBootstrap.buildText("", (short) (KeyProviderB.getIntValue() ^ 0x6ff2), (short) (KeyProviderB.getIntValue() ^ 0x68f9));
                throw new NullPointerException(message);
            }
            this.name = name;
            return;
        }
        // For a null source, each character from CharCursor is mapped through its CharCodec,
        // offset by (index * step) XOR key, and collected into the message.
        short key = (short) (OffsetSource.offset() ^ 0x66fd);
        short step = (short) (OffsetSource.offset() ^ 0x5343);
        int[] codes = new int[9];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            codes[index] = codec.decodeChar((index * step ^ key) + codec.encodeChar(code));
            index++;
        }
        String message = new String(codes, 0, index);
        throw new NullPointerException(message);
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) route(108090, o);
    }

    @Override
    public String toString() {
        return (String) route(229781);
    }

    @Override
    public int hashCode() {
        return (Integer) route(26178);
    }

    private Object route(int id, Object... args) {
        int op = id % (ConstantsA.getConstant() ^ 0xed2504f1);
        Object result;
        switch (op) {
            case 1:
                result = this.source;
                break;
            case 2:
                result = this.name;
                break;
            case 547:
                Object other = args[0];
                if (other == this) {
                    result = true;
                } else if (other instanceof Element) {
                    Element element = (Element) other;
                    // Both fields are non-null because of the constructor, so these calls cannot
                    // fail on this side.
                    result = this.source.equals(element.getSource()) && this.name.equals(element.getName());
                } else {
                    result = false;
                }
                break;
            case 1168:
                // Multiplication binds before XOR, and the int product wraps on overflow.
                result = (this.source.hashCode() ^ 0xf4243) * 1000003 ^ this.name.hashCode();
                break;
            case 2190:
                StringBuilder builder = new StringBuilder();
                short key = (short) (SeedSource.seed() ^ 0xffffce1e);
                int[] codes = new int[11];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    codes[index] = codec.decodeChar((key ^ index) + codec.encodeChar(code));
                    index++;
                }
                // The text is assembled as built prefix, source, decoded separator and name, and a
                // built suffix is appended below.
                StringBuilder partial = builder.append(new String(codes, 0, index)).append(this.source)
                        .append(CipherHelper.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x28e1),
                        (short) (StateMixer.getSeedHash() ^ 0x3f6b))).append(this.name);
                // The suffix loop subtracts key XOR index rather than adding it, the inverse of
                // the prefix loop's shift.
                short suffixKey = (short) (ConstantsA.getConstant() ^ 0x5766);
                int[] suffixCodes = new int[1];
                CharCursor suffixCursor = new CharCursor("");
                int suffixIndex = 0;
                while (suffixCursor.hasNext()) {
                    int code = suffixCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    suffixCodes[suffixIndex] = codec.decodeChar(codec.encodeChar(code) - (suffixKey ^ suffixIndex));
                    suffixIndex++;
                }
                result = partial.append(new String(suffixCodes, 0, suffixIndex)).toString();
                break;
            default:
                return null;
        }

        return result;
    }

    /**
     * Exposes route to callers outside the class, with the same id reduction.
     */
    @Override
    public Object invoke(int id, Object... args) {
        return route(id, args);
    }

    @Override
    public AuthType getSource() {
        return (AuthType) route(160065);
    }

    @Override
    public String getName() {
        return (String) route(240098);
    }

}
