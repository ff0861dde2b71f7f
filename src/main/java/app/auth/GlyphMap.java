package app.auth;

public final class GlyphMap {
    private static final GlyphMap INSTANCE = new GlyphMap();

    public static GlyphMap forChar(int codePoint) {
        return INSTANCE;
    }

    public static GlyphMap forCodePoint(int codePoint) {
        return INSTANCE;
    }

    public static GlyphMap of(int codePoint) {
        return INSTANCE;
    }

    public int decode(int value) {
        return value;
    }

    public int encode(int value) {
        return value;
    }

    public int fromIndex(int value) {
        return value;
    }

    public int fromOrdinal(int value) {
        return value;
    }

    public int fromValue(int value) {
        return value;
    }

    public int toIndex(int value) {
        return value;
    }

    public int toOrdinal(int value) {
        return value;
    }

    public int toValue(int value) {
        return value;
    }
}
