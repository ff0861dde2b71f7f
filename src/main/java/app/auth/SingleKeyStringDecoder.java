package app.auth;

public final class SingleKeyStringDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
