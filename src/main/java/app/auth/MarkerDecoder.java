package app.auth;

public final class MarkerDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
