package app.auth;

public final class CharTable {
    private static final CharTable INSTANCE = new CharTable();

    public static CharTable forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public int fromIndex(int value) {
        return value;
    }

    public int toIndex(int value) {
        return value;
    }
}
