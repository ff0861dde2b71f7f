package app.auth;

final class RequestBuilder3 extends OperationBuilder3 {
    private AuthenticatorId headers;
    private String method;
    private String name;
    private String url;


    private Object dispatch(int i, Object... ob) {
        Object d = null;
        int l = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (l) {
            case 1:
                String url = (String) ob[0];
                if (url == null) {
                    int[] codes = new int[10];
                    short k = (short) ((EntropySource.randomInt() ^ 5882));
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int nextChar = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(nextChar);
                        codes[count] = codec.decodeChar(k + k + k + count + codec.encodeChar(nextChar));
                        count++;
                    }
                    throw new NullPointerException(new String(codes, 0, count));
                }
                this.url = url;
                d = this;
                break;
            case 2:
                AuthenticatorId headers = (AuthenticatorId) ob[0];
                if (headers == null) {
                    int[] codes = new int[20];
                    short k = (short) ((SeedGenerator.getSeedInt() ^ 0xffffcec9));
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int nextChar = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(nextChar);
                        codes[count] = codec.decodeChar(codec.encodeChar(nextChar) - (k + count));
                        count++;
                    }
                    throw new NullPointerException(new String(codes, 0, count));
                }
                this.headers = headers;
                d = this;
                break;
            case 3:
                String urlValue = this.url;
                if (urlValue != null && this.name != null && this.method != null && this.headers != null) {
                    d = new ProviderInfo(urlValue, this.name, this.method, this.headers);
                    break;
                } else {
                    StringBuilder sb = new StringBuilder();
                    if (this.url == null) {
                        sb.append(ReflectionUtils.transformText("", (short) ((SeedGenerator3.getSeed() ^ 12367))));
                    }
                    if (this.name == null) {
                        int[] codes = new int[9];
                        short k = (short) ((EntropySource.randomInt() ^ 24108));
                        short bias = (short) ((EntropySource.randomInt() ^ 7436));
                        CharCursor cursor = new CharCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int nextChar = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(nextChar);
                            codes[count] = codec.decodeChar(codec.encodeChar(nextChar) - (k + count) - bias);
                            count++;
                        }
                        sb.append(new String(codes, 0, count));
                    }
                    if (this.method == null) {
                        int[] codes = new int[15];
                        short k = (short) ((StateMixer.getSeedHash() ^ 29497));
                        CharCursor cursor = new CharCursor("");
                        int count = 0;
                        while (cursor.hasNext()) {
                            int nextChar = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(nextChar);
                            codes[count] = codec.decodeChar(((k + k) + count) + codec.encodeChar(nextChar));
                            count++;
                        }
                        sb.append(new String(codes, 0, count));
                    }
                    if (this.headers == null) {
                        sb.append(StringDecryptor.decodeWithKey("", (short) ((SeedGenerator2.getIntValue() ^ 28273))));
                    }
                    throw new IllegalStateException(StringDecryptor.decodeWithShift("", (short) ((SeedGenerator2.getIntValue() ^ 4851))) + sb);
                }
            case 4:
                String method = (String) ob[0];
                if (method == null) {
                    int[] codes = new int[19];
                    short k = (short) ((RandomSource.nextInt2() ^ 16963));
                    short bias = (short) ((RandomSource.nextInt2() ^ 4047));
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int nextChar = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(nextChar);
                        codes[count] = codec.decodeChar((codec.encodeChar(nextChar) - (k + count)) + bias);
                        count++;
                    }
                    throw new NullPointerException(new String(codes, 0, count));
                }
                this.method = method;
                d = this;

                break;
            case 5:
                String name = (String) ob[0];
                if (name == null) {
                    int[] codes = new int[13];
                    short k = (short) ((StateMixer.getSeedHash() ^ 0x3341));
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int nextChar = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(nextChar);
                        int result = codec.encodeChar(nextChar);
                        codes[count] = codec.decodeChar(result + (KeyTable.keys[count % KeyTable.keys.length] ^ ((k + k) + count)));
                        count++;
                    }
                    throw new NullPointerException(new String(codes, 0, count));
                }
                this.name = name;
                d = this;
                break;
        }
        return d;
    }

    @Override
    public OperationBuilder3 setName(String name) {
        return (OperationBuilder3) dispatch(110049, new Object[]{name});
    }

    @Override
    public Object dispatchCall(int i, Object... ob) {
        return dispatch(i, ob);
    }

    @Override
    public BaseAuthProvider build() {
        return (BaseAuthProvider) dispatch(217590, new Object[0]);
    }

    @Override
    public OperationBuilder3 setUrl(String url) {
        return (OperationBuilder3) dispatch(215087, new Object[]{url});
    }

    @Override
    public OperationBuilder3 setMethod(String method) {
        return (OperationBuilder3) dispatch(10008, new Object[]{method});
    }

    @Override
    public OperationBuilder3 setHeaders(AuthenticatorId authenticatorId) {
        return (OperationBuilder3) dispatch(217589, new Object[]{authenticatorId});
    }
}
