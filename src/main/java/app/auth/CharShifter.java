package app.auth;

public final class CharShifter {
    private static final CharShifter INSTANCE = new CharShifter();

    public static CharShifter forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public static CharShifter of(int codePoint) {
        return INSTANCE;
    }

    public static String shift(String text, short key) {
        return text;
    }

    public static String shift(String text, short key, short key2) {
        return text;
    }

    public int fromCode(int value) {
        return value;
    }

    public int fromOffset(int value) {
        return value;
    }

    public int fromValue(int value) {
        return value;
    }

    public int toCode(int value) {
        return value;
    }

    public int toCodePoint(int value) {
        return value;
    }

    public int toOffset(int value) {
        return value;
    }

    public int toValue(int value) {
        return value;
    }
}
