package app.auth;

public final class GlyphTable {
    private static final GlyphTable INSTANCE = new GlyphTable();

    public static GlyphTable of(int codePoint) {
        return INSTANCE;
    }

    public int codePointAt(int value) {
        return value;
    }

    public int fromOffset(int value) {
        return value;
    }

    public int indexOf(int value) {
        return value;
    }

    public int toOffset(int value) {
        return value;
    }
}
