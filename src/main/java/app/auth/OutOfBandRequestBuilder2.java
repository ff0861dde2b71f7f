package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.ContentType;

class OutOfBandRequestBuilder2 extends ContentBuilder {
    private ContentType contentType;
    private String body;
    private OutOfBandData key;
    private String label;

    @Override
    public ContentBuilder setRawString(String string) {
        return (ContentBuilder) handle(45025, string);
    }

    @Override
    public ContentBuilder setEncodedString(String base64) {
        return (ContentBuilder) handle(245106, base64);
    }

    @Override
    public ContentBuilder setContentType(ContentType type) {
        return (ContentBuilder) handle(205085, type);
    }

    @Override
    public ContentBuilder setInput(OutOfBandData input) {
        return (ContentBuilder) handle(220094, input);
    }

    @Override
    OutOfBandPayload2 buildContent() {
        return (OutOfBandPayload2) handle(165067);
    }

    private Object handle(int operationId, Object... args) {
        int code = operationId % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (code) {
            case 3:
                ContentType type = (ContentType) args[0];

                if (type == null) {
                    // decode the obfuscated error message
                    short mask = (short)(StateMixer.getSeedHash() ^ 0x48E9);
                    int[] message = new int[16];
                    CodePointIterator reader = new CodePointIterator("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        int decoded = codec.toValue(codePoint);
                        message[length] = codec.toCodePoint((CipherTable.keys[length % CipherTable.keys.length] ^ mask + mask + length) + decoded);
                        length++;
                    }
                    throw new NullPointerException(new String(message, 0, length));
                }
                contentType = type;
                return this;
            case 6:
                key = (OutOfBandData) args[0];
                return this;
            case 7:
                label = (String) args[0];
                return this;
            case 8:
                String text = (String) args[0];

                if (text == null) {
                    // decode the obfuscated error message
                    short offset = (short)(SeedGenerator3.getSeed() ^ 0x42BD);
                    short bias = (short)(SeedGenerator3.getSeed() ^ 0x1622);
                    int[] message = new int[12];
                    CodePointIterator reader = new CodePointIterator("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                        message[length] = codec.toCodePoint(offset + length + codec.toValue(codePoint) - bias);
                        length++;
                    }
                    throw new NullPointerException(new String(message, 0, length));
                }
                body = text;
                return this;
            case 1:
                if (contentType == null || body == null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    if (contentType == null) {
                        stringBuilder.append(StringDecryptor.decode("", (short)(ConstantsA.getValue() ^ 0x6D20)));
                    }
                    if (body == null) {
                        // decode the obfuscated name of the missing property
                        short mask = (short)(StateMixer.getSeedHash() ^ 0x7981);
                        int[] missing = new int[8];
                        CodePointIterator reader = new CodePointIterator("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            missing[length] = codec.toCodePoint(codec.toValue(codePoint) - (mask + mask + length));
                            length++;
                        }
                        stringBuilder.append(new String(missing, 0, length));
                    }
                    throw new IllegalStateException(StringDecryptor.decodeString("", (short)(StateMixer.getSeedHash() ^ 0x5D84), (short)(StateMixer.getSeedHash() ^ 0x43A)) + stringBuilder);
                }
                return new OutOfBandMessage(contentType, body, key, label);
        }
        return super.invoke(code, args);
    }

    @Override
    public Object invoke(int operationId, Object... args) {
        return handle(operationId, args);
    }
}
