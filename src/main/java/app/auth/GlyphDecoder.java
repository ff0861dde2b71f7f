package app.auth;

public final class GlyphDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
