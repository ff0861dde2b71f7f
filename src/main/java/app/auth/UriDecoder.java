package app.auth;

public final class UriDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
