package app.auth;

public final class IndexDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
