package app.auth;

public final class CharMapper {
    private static final CharMapper INSTANCE = new CharMapper();

    public static CharMapper forChar(int codePoint) {
        return INSTANCE;
    }

    public static CharMapper forCode(int codePoint) {
        return INSTANCE;
    }

    public static CharMapper forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public static CharMapper of(int codePoint) {
        return INSTANCE;
    }

    public int decode(int value) {
        return value;
    }

    public int encode(int value) {
        return value;
    }

    public int fromCode(int value) {
        return value;
    }

    public int fromIndex(int value) {
        return value;
    }

    public int fromOffset(int value) {
        return value;
    }

    public int fromValue(int value) {
        return value;
    }

    public int toChar(int value) {
        return value;
    }

    public int toCode(int value) {
        return value;
    }

    public int toCodePoint(int value) {
        return value;
    }

    public int toIndex(int value) {
        return value;
    }

    public int toInt(int value) {
        return value;
    }

    public int toOffset(int value) {
        return value;
    }

    public int toValue(int value) {
        return value;
    }
}
