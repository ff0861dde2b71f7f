package app.auth;

public final class CharTransformer {
    private static final CharTransformer INSTANCE = new CharTransformer();

    public static CharTransformer forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public int decodeValue(int value) {
        return value;
    }

    public int encodeValue(int value) {
        return value;
    }
}
