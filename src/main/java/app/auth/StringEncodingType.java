package app.auth;

public final class StringEncodingType {
    private static final StringEncodingType INSTANCE = new StringEncodingType();

    public static StringEncodingType forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public int decode(int value) {
        return value;
    }

    public int encode(int value) {
        return value;
    }
}
