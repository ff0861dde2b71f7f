package app.auth;

public final class CodePointMapper {
    private static final CodePointMapper INSTANCE = new CodePointMapper();

    public static CodePointMapper forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public static CodePointMapper of(int codePoint) {
        return INSTANCE;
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
