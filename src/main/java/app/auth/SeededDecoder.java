package app.auth;

public final class SeededDecoder {
    public static String decode(String text, short key) {
        return text;
    }
}
