package app.auth;

public final class CharTransform {
    private static final CharTransform INSTANCE = new CharTransform();

    public static CharTransform forChar(int codePoint) {
        return INSTANCE;
    }

    public static CharTransform forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public static CharTransform of(int codePoint) {
        return INSTANCE;
    }

    public int decode(int value) {
        return value;
    }

    public int encode(int value) {
        return value;
    }

    public int fromValue(int value) {
        return value;
    }

    public int toCodePoint(int value) {
        return value;
    }

    public int toIndex(int value) {
        return value;
    }

    public int toValue(int value) {
        return value;
    }
}
