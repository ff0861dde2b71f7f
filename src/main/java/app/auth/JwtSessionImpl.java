package app.auth;

import ch.nevis.mobile.sdk.api.authorization.Jwt;

final class JwtSessionImpl extends AbstractJwtSession {
    private final Jwt jwt;

    JwtSessionImpl(Jwt token) {
        if (token != null) {
            this.jwt = token;
            return;
        }
        short key = (short) (RandomSource.nextInt2() ^ 0x2ebe);
        int[] codePoints = new int[8];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int code = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            codePoints[index] = codec.decodeChar(key + index + codec.encodeChar(code));
            index++;
        }
        String message = new String(codePoints, 0, index);
        throw new NullPointerException(message);
    }

    @Override
    public boolean equals(Object other) {
        return (Boolean) dispatchSession(125597, other);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatchSession(153729);
    }

    @Override
    public Jwt jwt() {
        return (Jwt) dispatchSession(216452);
    }

    @Override
    public String toString() {
        return (String) dispatchSession(224779);
    }

    private Object dispatchSession(int seedAndMaybeArg, Object... optionalObject) {
        switch (seedAndMaybeArg % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 547:
                Object obj = optionalObject[0];
                return obj == this || ((obj instanceof AbstractJwtSession) && this.jwt
                        .equals(((AbstractJwtSession) obj).jwt()));
            case 1168:
                return this.jwt.hashCode() ^ 1000003;
            case 1366:
                return this.jwt;
            case 2190: {
                StringBuilder builder = new StringBuilder();
                short key = (short) (EntropySource.nextInt() ^ 0x1158);
                short offset = (short) (EntropySource.nextInt() ^ 0x72be);
                int[] codePoints = new int[30];
                CharCursor cursor = new CharCursor("");
                int index = 0;
                while (cursor.hasNext()) {
                    int code = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    codePoints[index] = codec.decodeChar(codec.encodeChar(code) - (key + index) - offset);
                    index++;
                }
                return builder.append(new String(codePoints, 0, index)).append(this.jwt)
                        .append(LabelDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0x603b))).toString();
            }
            default:
                return null;
        }
    }

    public Object dispatch(int seedAndMaybeArg, Object... optionalObject) {
        return dispatchSession(seedAndMaybeArg, optionalObject);
    }
}
