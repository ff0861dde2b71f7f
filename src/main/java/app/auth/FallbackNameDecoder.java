package app.auth;

public final class FallbackNameDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
