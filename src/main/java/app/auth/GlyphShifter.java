package app.auth;

public final class GlyphShifter {
    private static final GlyphShifter INSTANCE = new GlyphShifter();

    public static GlyphShifter of(int codePoint) {
        return INSTANCE;
    }

    public int fromValue(int value) {
        return value;
    }

    public int toValue(int value) {
        return value;
    }
}
