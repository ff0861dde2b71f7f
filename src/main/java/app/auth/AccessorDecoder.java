package app.auth;

public final class AccessorDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
