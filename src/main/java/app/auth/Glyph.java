package app.auth;

public final class Glyph {
    private static final Glyph INSTANCE = new Glyph();

    public static Glyph of(int codePoint) {
        return INSTANCE;
    }

    public int fromIndex(int value) {
        return value;
    }

    public int toIndex(int value) {
        return value;
    }
}
