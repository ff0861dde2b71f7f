package app.auth;

abstract class ValueWrapper extends MessageBase {

    private final SerializableConfig value;

    ValueWrapper(SerializableConfig value) {
        if (value == null) {
            short seed = (short) (OffsetSeed.value() ^ 0x1a25);
            int[] buffer = new int[27];
            StringDecoderB cursor = new StringDecoderB("");
            int charIndex = 0;

            while (cursor.hasNext()) {
                int codePoint = cursor.nextChar();
                CharCodec charCodec = CharCodec.forCode(codePoint);
                buffer[charIndex] = charCodec.decodeChar(charCodec.encodeChar(codePoint) - (seed + seed + seed + charIndex));
                charIndex++;
            }

            String message = new String(buffer, 0, charIndex);
            throw new NullPointerException(message);
        } else {
            this.value = value;
        }
    }

    private Object dispatchInternal(int id, Object... args) {
        int caseId = id % (DispatchSeed.value() ^ 0xed2504f1);
        boolean equal = true;
        Object result;
        if (caseId != 1) {
            if (caseId != 547) {
                if (caseId != 1168) {
                    if (caseId != 2190) {
                        return null;
                    }
                    StringBuilder builder = new StringBuilder();
                    short seed = (short) (OffsetSeed.value() ^ 0x2101);
                    int[] buffer = new int[43];
                    StringDecoderB cursor = new StringDecoderB("");
                    int charIndex = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextChar();
                        CharCodec charCodec = CharCodec.forCode(codePoint);
                        buffer[charIndex] = charCodec.decodeChar(charCodec.encodeChar(codePoint) - (seed + seed + charIndex));
                        charIndex++;
                    }
                    result = builder.append(new String(buffer, 0, charIndex)).append(value)
                            .append(LiteralDecoder.decode("", (short) (ShiftSeed.value() ^ 0x72e0),
                            (short) (ShiftSeed.value() ^ 0x7098))).toString();
                } else {
                    result = value.hashCode() ^ 0xf4243;
                }
            } else {
                Object other = args[0];
                if (other != this) {
                    if (other instanceof MessageBase) {
                        MessageBase message = (MessageBase) other;
                        equal = value.equals(message.getSettings());
                    } else {
                        equal = false;
                    }
                }
                result = equal;
            }
        } else {
            result = value;
        }
        return result;
    }

    @Override
    public boolean equals(Object other) {
        return (Boolean) dispatchInternal(13052, other);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatchInternal(191244);
    }

    @Override
    public String toString() {
        return (String) dispatchInternal(9693);
    }

    @Override
    public Object dispatch(int id, Object... args) {
        return dispatchInternal(id, args);
    }

    @Override
    public SerializableConfig getSettings() {
        return (SerializableConfig) dispatchInternal(7504);
    }
}
